package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One release of an app as the detail page shows it, whatever forge or repository it came from.
 * [prerelease] marks a build newer than the one the source suggests.
 */
data class ReleaseInfo(
    @SerializedName("tag_name") val tagName: String = "",
    val name: String = "",
    val assets: List<ReleaseAsset2> = emptyList(),
    @SerializedName("published_at") val publishedAt: String? = null,
    val body: String? = null,
    val prerelease: Boolean = false,
    // Who published it (GitHub's "author"); null where the source names nobody.
    val author: Publisher? = null,
)
