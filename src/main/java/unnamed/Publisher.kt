package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The owner or publisher of a [GitHubRepo], read from the GitHub "owner" object. Other catalogues
 * put their developer name in [login] and the app's icon in [avatarUrl].
 */
data class Publisher(
    val login: String = "",
    @SerializedName("avatar_url") val avatarUrl: String? = "",
    @SerializedName("html_url") val htmlUrl: String? = null,
)
