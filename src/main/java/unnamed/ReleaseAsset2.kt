/*
 * Release asset record whose fields default to empty strings and zero size.
 */
package unnamed

data class ReleaseAsset2(
    val name: String = "",
    val browser_download_url: String = "",
    val size: Long = 0,
    val content_type: String = "",
)
