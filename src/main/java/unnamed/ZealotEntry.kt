/*
 * Holds one catalog entry with its nested publisher, listing, links, versions and reviews. Every
 * field has a default, so the class can be built with no arguments. Missing values fall back to
 * empty strings, empty lists, default nested objects or null.
 */
package unnamed

data class ZealotEntry(
    val id: String = "",
    val package_name: String? = null,
    val publisher: ZealotPublisher = ZealotPublisher(),
    val listing: ZealotListing = ZealotListing(),
    val slug: String = "",
    val summary: String? = null,
    val category: String? = null,
    val license: String? = null,
    val links: ZealotLinks = ZealotLinks(),
    val created_at: String = "",
    val updated_at: String = "",
    val versions: List<ZealotVersion> = emptyList(),
    val tenant_id: String? = null,
    val reviews: List<ZealotReview2>? = null,
    val anonymous_reviews: List<ZealotAnonymousReview>? = null,
    val base_stats: BaseStats? = null
)
