/*
 * Holds one page of catalog apps, a nullable next-page cursor and a private skipped count.
 */
package unnamed

data class DStoreCatalogPage(
    val apps: List<DStoreApp>,
    val nextCursor: String?,
    private val skipped: Int
)
