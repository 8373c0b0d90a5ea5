/*
 * Holds one anonymous review's fields, each nullable and defaulting to null when absent.
 */
package unnamed

data class ZealotAnonymousReview(
    val rating: Int? = null,
    val body: String? = null,
    val verified_install: Boolean? = null,
    val version_code: String? = null,
    val helpful_count: Int? = null,
    val created_at: String? = null,
)
