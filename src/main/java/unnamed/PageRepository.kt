package unnamed

/**
 * The D-Store catalogue, read in pages of [DStoreApp]. The tree names no server for it, so a
 * search finds no page.
 */
object PageRepository {
    /** The catalogue's apps matching [query], at most [limit]; null when there is no page. */
    suspend fun search(query: String, limit: Int): DStoreCatalogPage? = null

    /** A page of the catalogue's [kind] list matching [query], at most [limit]; null when none. */
    suspend fun fetchPage(kind: PageKind, query: String?, repository: String?, limit: Int): DStoreCatalogPage? = null
}

/** The D-Store catalogue's lists. */
enum class PageKind { TOP }
