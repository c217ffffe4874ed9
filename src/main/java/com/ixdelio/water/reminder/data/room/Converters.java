package com.ixdelio.water.reminder.data.room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdelio.water.reminder.data.model.DrinkingTime;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses JSON text with Gson, either into a list of DrinkingTime objects or into integers held in
 * a mutable ArrayList.
 */
public final class Converters {
    public static final List stringToListOfDrinkingTimes(String listString) {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // DrinkingTime objects instead of generic maps.
        Type type = new TypeToken<List<? extends DrinkingTime>>() {}.getType();
        return new Gson().fromJson(listString, type);
    }

    public static final ArrayList toListOfInts(String string) {
        Type type = new TypeToken<List<? extends Integer>>() {}.getType();
        List<Integer> ints = new Gson().fromJson(string, type);
        // toMutableList copies the parsed values into a new ArrayList, which the cast relies on.
        return (ArrayList) CollectionsKt.toMutableList(ints);
    }
}
