/*
 * Holds an update's version, APK URL, changelog, checksum, size and signing fingerprint.
 */
package unnamed

data class SelfUpdateInfo(
    val latestVersion: String,
    val apkUrl: String,
    val changelog: String,
    val versionCode: Long,
    val sha256: String,
    val sizeBytes: Long,
    val signingFingerprint: String,
)
