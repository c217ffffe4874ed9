/*
 * Names the two drink volume units and returns them in declaration order from a cached entry list.
 */
package com.ixdelio.water.reminder.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrinkUnit {
    ML,
    OZ;

    private static final EnumEntries<DrinkUnit> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DrinkUnit> getEntries() {
        return ENTRIES;
    }
}
