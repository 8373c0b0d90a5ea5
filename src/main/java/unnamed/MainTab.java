/*
 * Lists the five main tabs; $ENTRIES wraps values() as Kotlin EnumEntries in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MainTab {
    HOME,
    SEARCH,
    INSTALLED,
    PROFILE,
    SETTINGS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(MainTab.values());
}
