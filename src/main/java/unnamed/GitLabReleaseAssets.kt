/*
 * Holds a GitLab release's asset links and sources, empty by default.
 */
package unnamed

data class GitLabReleaseAssets(
    val links: List<GitLabAssetLink> = emptyList(),
    val sources: List<GitLabAsset> = emptyList()
)
