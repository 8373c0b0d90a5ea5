/*
 * Three actions, Install, Update and Open, with a cached EnumEntries list of them.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InstallAction {
    Install,
    Update,
    Open;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
