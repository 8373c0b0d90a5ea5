package unnamed

/**
 * GitLabNamespace — name, path, avatar and kind of a GitLab namespace.
 */
data class GitLabNamespace(
	val name: String = "",
	val path: String = "",
	val avatar_url: String? = null,
	val kind: String = "",
)
