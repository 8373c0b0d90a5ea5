package unnamed

import java.util.Locale

/** Installed apps by label, ignoring case (as NameComparator orders device app rows). */
class InstalledAppComparator : Comparator<InstalledAppInfo> {
    override fun compare(a: InstalledAppInfo, b: InstalledAppInfo): Int =
        compareValues(a.label.lowercase(Locale.ROOT), b.label.lowercase(Locale.ROOT))
}
