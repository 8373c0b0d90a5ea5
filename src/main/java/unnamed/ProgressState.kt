package unnamed

/**
 * The trust score of an app's release as the detail page shows it: [score] from 0 to 100 (see
 * calculateTrustScore).
 */
data class ProgressState(val score: Int)
