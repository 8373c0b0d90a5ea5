/*
 * Immutable set of search filter options, each defaulting to false, zero or null.
 */
package unnamed

data class SearchFilters(
    val installedOnly: Boolean = false,
    val hasApkOnly: Boolean   = false,
    val minStars: Int          = 0,
    val contentClass: ContentRating? = null,
    val worksOnDevice: Boolean = false,
)
