package unnamed

/**
 * A release link of a GitLab release ("assets.links"): an uploaded or linked file such as an APK.
 */
data class GitLabAssetLink(
    val name: String = "",
    val url: String = "",
)
