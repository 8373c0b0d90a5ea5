/*
 * Holds a release asset's byte size and its browser download URL.
 */
package unnamed

data class GHReleaseAsset(
    val size: Long,
    val browser_download_url: String
)
