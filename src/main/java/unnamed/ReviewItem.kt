/*
 * Holds one user review; every field has a default, so a review can be built from partial data.
 */
package unnamed

public data class ReviewItem(
    val author: String = "",
    val rating: Int = 0,
    val body: String = "",
    val helpful: Int = 0,
    val version: String = "",
    val date: String = "",
    val devReply: String? = null,
    val verifiedInstall: Boolean = false
)
