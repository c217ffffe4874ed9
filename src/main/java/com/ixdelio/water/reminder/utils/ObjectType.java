/*
 * A Gson TypeToken subclass for deserializing into a plain Object.
 */
package com.ixdelio.water.reminder.utils;

import com.google.gson.reflect.TypeToken;

public final class ObjectType extends TypeToken<Object> {
}
