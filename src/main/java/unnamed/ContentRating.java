/*
 * Four ratings in declaration order, with $ENTRIES built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentRating {
    EVERYONE,
    TEEN,
    MATURE,
    ADULTS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
