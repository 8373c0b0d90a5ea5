package unnamed

/**
 * A binary patch from an installed version to the listed release: the source version code, an
 * https download URL and the checksums and format the feed gives.
 */
data class DeltaPatch(
    val fromVersionCode: String,
    val downloadUrl: String,
    val size: Long? = null,
    val sha256: String? = null,
    val fromSha256: String? = null,
    val toSha256: String? = null,
    val format: String? = null,
)
