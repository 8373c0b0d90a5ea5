/*
 * Data class describing one version, with every property optional. All properties default to null
 * except compatibility, which defaults to a new ZealotCompatibility. Generated equality compares
 * all ten properties.
 */
package unnamed

data class ZealotVersion(
    val version_name: String? = null,
    val version_code: String? = null,
    val status: String? = null,
    val download_url: String? = null,
    val sha256: String? = null,
    val size_bytes: Long? = null,
    val signing_fingerprint: String? = null,
    val changelog: String? = null,
    val compatibility: ZealotCompatibility = ZealotCompatibility(),
    val delta_patches: List<DeltaPatchInfo>? = null
)
