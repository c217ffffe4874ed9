/*
 * A Gson TypeToken subclass that captures List<Beverage> for typed JSON deserialization.
 */
package com.ixdelio.water.reminder.utils;

import com.google.gson.reflect.TypeToken;
import com.ixdelio.water.reminder.data.model.Beverage;

import java.util.List;

public final class BeverageListType extends TypeToken<List<Beverage>> {
}
