/*
 * Lists three elevation methods, each with a label and a short authority text; arguments come
 * label first, so Root's label is "Root" and its authority "superuser". The entries list is built
 * once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ElevationMethod {
    Shizuku("Shizuku", "ADB shell"),
    Dhizuku("Dhizuku", "Device owner"),
    Root("Root", "superuser");

    private static final EnumEntries<ElevationMethod> entries = EnumEntriesKt.enumEntries(values());
    private final String authority;
    private final String label;

    ElevationMethod(String label, String authority) {
        this.label = label;
        this.authority = authority;
    }

    public static EnumEntries<ElevationMethod> getEntries() {
        return entries;
    }

    public final String getAuthority() {
        return authority;
    }

    public final String getLabel() {
        return label;
    }
}
