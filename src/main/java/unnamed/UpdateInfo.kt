package unnamed

/**
 * Current and latest release tags of a repository, with the changelog.
 */
data class UpdateInfo(
    val repoId: Long,
    val repoName: String,
    val currentTag: String,
    val latestTag: String,
    val changelog: String
)
