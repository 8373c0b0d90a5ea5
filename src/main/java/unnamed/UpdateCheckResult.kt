package unnamed

/** What the self-update server answered ([UpdateResolver]). */
sealed class UpdateCheckResult {
    data class Available(val offer: Offer) : UpdateCheckResult()
    data object UpToDate : UpdateCheckResult()
    /** No attestation token could be had, so the server was not asked. */
    data object NotAttested : UpdateCheckResult()
    data class Failed(val reason: String) : UpdateCheckResult()

    /** A newer build of the store, with what its download must match. */
    data class Offer(
        val versionCode: Long,
        val versionName: String,
        val downloadUrl: String?,
        val changelog: String,
        val mandatory: Boolean,
        val beta: Boolean,
        val galaxyStoreUrl: String?,
        val sha256: String,
        val sizeBytes: Long,
        val signingFingerprint: String,
    )
}
