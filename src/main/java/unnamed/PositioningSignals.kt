/*
 * Immutable data class of signals where the first five are required and the rest default to zero
 * or true.
 */
package unnamed

data class PositioningSignals(
    val firstPartyTier: Int,
    val trustScore: Int,
    val stars: Int,
    val forks: Int,
    val freshnessDays: Int,
    val affinity: Int = 0,
    val installable: Boolean = true,
    val rating: Float = 0f,
    val ratingCount: Long = 0,
    val categoryBand: Double = 0.0,
)
