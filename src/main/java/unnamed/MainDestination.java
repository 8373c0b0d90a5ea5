/*
 * Six top-level destinations in declaration order; $ENTRIES caches them as an EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MainDestination {
    HOME,
    TOP_CHARTS,
    INSTALLED,
    SEARCH,
    ACCOUNT,
    SETTINGS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
