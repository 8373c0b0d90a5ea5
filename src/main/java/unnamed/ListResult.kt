package unnamed

/** One page of a source's catalogue ([browseSource]) with the source's totals. */
data class ListResult(
    val apps: List<AppEntry>,
    val total: Int,
    val pages: Int,
)
