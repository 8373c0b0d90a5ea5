package unnamed

/**
 * Listing metadata of an app: rating, installs, content rating, developer,
 * trailer, badges, data safety, reviews and pricing.
 */
data class AppListingMeta(
    val rating: Float = 0f,
    val ratingCount: Long = 0L,
    val installs: String = "",
    val contentRating: String = "",
    val developer: String = "",
    val trailerUrl: String? = null,
    val badges: List<Badge> = emptyList(),
    val dataSafety: DataSafetyInfo? = null,
    val reviews: List<ReviewItem> = emptyList(),
    val priceCents: Long = 0L,
    val currency: String = "usd",
    val listPriceCents: Long = 0L,
    val paidSku: String = "",
)
