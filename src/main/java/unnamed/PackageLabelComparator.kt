package unnamed

import java.util.Locale

/** (package name, label) pairs by label, ignoring case. */
class PackageLabelComparator : Comparator<Pair<String, String>> {
    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int =
        compareValues(a.second.lowercase(Locale.ROOT), b.second.lowercase(Locale.ROOT))
}
