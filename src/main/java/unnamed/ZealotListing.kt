/*
 * Holds one listing's text, icon, rating, ad and purchase flags, screenshots and video, and every
 * field has a default.
 */
package unnamed

data class ZealotListing(
    val title: String = "",
    val description: String? = null,
    val icon: ZealotIcon = ZealotIcon(),
    val content_rating: String? = null,
    val contains_ads: Boolean? = null,
    val has_in_app_purchases: Boolean? = null,
    val screenshots: List<ZealotScreenshot> = emptyList(),
    val video: String? = null
)
