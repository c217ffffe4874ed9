/*
 * Three marker constants; getEntries returns one EnumEntries list, built once from values() when
 * the class initializes.
 */
package coroutine.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineSingletons {

    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());



    public static EnumEntries<CoroutineSingletons> getEntries() {
        return $ENTRIES;
    }
}
