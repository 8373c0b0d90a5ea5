/*
 * Holds one repository's pending update: its tags, changelog, APK URL, optional claimed SHA-256
 * and signing fingerprint, and whether it is installable.
 */
package unnamed

data class StoreUpdate(
    val repoId: Long,
    val repoName: String,
    val currentTag: String,
    val latestTag: String,
    val changelog: String,
    val apkUrl: String,
    val claimedSha256: String?,
    val claimedSigningFingerprint: String?,
    val installable: Boolean,
)
