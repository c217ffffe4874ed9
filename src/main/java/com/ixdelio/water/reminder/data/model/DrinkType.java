/*
 * Lists the drink kinds, each paired with a lowercase string value. getEntries returns the
 * constants in declaration order, from a list built once when the class loads.
 */
package com.ixdelio.water.reminder.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrinkType {
    WATER("water"),
    COFFEE("coffee"),
    TEA("tea"),
    SODA("soda"),
    MILK("milk"),
    BEER("beer"),
    CUSTOM("custom");

    private final String value;
    private static final EnumEntries<DrinkType> ENTRIES = EnumEntriesKt.enumEntries(values());

    DrinkType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<DrinkType> getEntries() {
        return ENTRIES;
    }
}
