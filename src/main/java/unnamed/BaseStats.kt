/*
 * Holds a download count and an optional rating, both defaulting empty.
 */
package unnamed

data class BaseStats(
    val downloads: Long = 0,
    val rating: ZealotBaseStatsRating? = null
) {
    override fun toString(): String = "ZealotBaseStats(downloads=$downloads, rating=$rating)"
}
