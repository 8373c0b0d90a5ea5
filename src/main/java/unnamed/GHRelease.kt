/*
 * Release record; tag_name is the only field without a default value.
 */
package unnamed

data class GHRelease(
    val name: String = "",
    val prerelease: Boolean = false,
    val assets: List<GitHubReleaseAsset> = listOf(),
    val tag_name: String,
    val author: GHUser = GHUser(),
    val body: String = "",
)
