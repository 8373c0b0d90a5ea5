package unnamed

/** A binary patch from an older version to a release; the index that lists it names its checksums. */
data class DeltaPatch(
    val fromVersionCode: String,
    val downloadUrl: String,
    val size: Long? = null,
    val sha256: String? = null,
    val fromSha256: String? = null,
    val toSha256: String? = null,
    val format: String? = null,
)
