package unnamed

/**
 * A file as GitHub's contents API returns it; [encoding] is "base64" when [content] is encoded.
 */
data class GitHubReadme(
    val content: String = "",
    val encoding: String = "",
)
