/*
 * Holds one GitLab project's data; every field has a default, so an instance can be built from any
 * subset of values, and three fields may be null.
 */
package unnamed

data class GitLabProject(
		val id: Int = 0,
		val name: String = "",
		val description: String? = null,
		val star_count: Int = 0,
		val forks_count: Int = 0,
		val web_url: String = "",
		val namespace: GitLabNamespace = GitLabNamespace(),
		val language: String? = null,
		val last_activity_at: String = "",
		val path: String = "",
		val path_with_namespace: String = "",
		val avatar_url: String? = null
		)
