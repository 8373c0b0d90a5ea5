package unnamed

/** Module list order: most stars first, then by name ignoring case. */
class ModuleComparator : Comparator<AppItem> {
    override fun compare(a: AppItem, b: AppItem): Int =
        compareValues(b.ratings, a.ratings).takeIf { it != 0 }
            ?: String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
}
