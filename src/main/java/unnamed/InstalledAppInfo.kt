/*
 * Holds one installed package's identity, version, SDK levels, install times, sizes, permissions,
 * installer and signing digest. The three size fields default to 0 and are summed by
 * totalSizeBytes, so an unknown size counts as zero.
 */
package unnamed

data class InstalledAppInfo(
    val packageName: String,
    val label: String,
    val versionName: String?,
    val versionCode: Long,
    val isSystem: Boolean,
    val isUpdatedSystem: Boolean,
    val uid: Int,
    val targetSdk: Int,
    val minSdk: Int,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val apkSizeBytes: Long = 0L,
    val dataSizeBytes: Long = 0L,
    val cacheSizeBytes: Long = 0L,
    val permissions: List<String> = emptyList(),
    val enabled: Boolean = true,
    val installerPackage: String? = null,
    val signatureSha256: String? = null,
) {
    /** total storage footprint */
    val totalSizeBytes: Long get() = apkSizeBytes + dataSizeBytes + cacheSizeBytes
}
