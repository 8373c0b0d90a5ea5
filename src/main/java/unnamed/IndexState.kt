/*
 * Immutable pair of a sequence number and its generatedAt string.
 */
package unnamed

data class IndexState(
    val sequence: Int,
    val generatedAt: String
)
