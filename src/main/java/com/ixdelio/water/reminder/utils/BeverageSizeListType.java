/*
 * A Gson TypeToken subclass that captures List<BeverageSize> for typed JSON deserialization.
 */
package com.ixdelio.water.reminder.utils;

import com.google.gson.reflect.TypeToken;
import com.ixdelio.water.reminder.data.model.BeverageSize;

import java.util.List;

public final class BeverageSizeListType extends TypeToken<List<BeverageSize>> {
}
