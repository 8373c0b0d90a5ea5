/*
 * Holds an average rating and its count, both zero by default.
 */
package unnamed

data class ZealotBaseStatsRating(val average: Double = 0.0, val count: Long = 0L)
