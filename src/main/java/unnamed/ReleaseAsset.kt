/*
 * Names a downloadable release file with its URL and size.
 */
package unnamed

data class ReleaseAsset(
    val name: String,
    val url: String,
    val size: Long
)
