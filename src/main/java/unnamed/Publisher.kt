package unnamed

import com.google.gson.annotations.SerializedName

/** The owner or publisher of a repository entry, as GitHub's API names it. */
data class Publisher(
    val login: String = "",
    @SerializedName("avatar_url") val avatarUrl: String? = "",
    @SerializedName("html_url") val htmlUrl: String? = null,
)
