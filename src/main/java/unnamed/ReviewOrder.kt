package unnamed

/** Newest review first by its ISO date; undated ones (empty date) last. */
class ReviewOrder : Comparator<DatedItem> {
    override fun compare(a: DatedItem, b: DatedItem): Int = b.date.compareTo(a.date)
}
