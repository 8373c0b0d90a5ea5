package unnamed

/**
 * A binary patch from an installed build ([fromVersionCode]) to a release, as [ZealotMapper]
 * keeps it on a [GitHubRepo]; the hashes are null when the index gives none.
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
