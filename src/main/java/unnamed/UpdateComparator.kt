package unnamed

/** Orders install history entries newest first (by installedAt). */
class UpdateComparator : Comparator<InstallHistoryEntry> {
    override fun compare(a: InstallHistoryEntry, b: InstallHistoryEntry): Int = b.installedAt.compareTo(a.installedAt)
}
