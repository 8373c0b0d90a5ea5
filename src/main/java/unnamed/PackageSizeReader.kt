package unnamed

import android.app.usage.StorageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import java.io.File
import java.security.MessageDigest

/** Reads an installed package into [InstalledAppInfo], with its storage figures. */
object PackageSizeReader {
    /**
     * Label, versions, flags, SDK levels, install times, requested permissions, installer and the
     * SHA-256 of the first signature (lowercase hex) of [info]. App, data and cache bytes come from
     * [statsManager]; without it, or when it refuses (no usage access), the APK file's length stands
     * for the app bytes and data and cache stay 0.
     */
    @Suppress("DEPRECATION")
    fun readStorageStats(pm: PackageManager, info: PackageInfo, statsManager: StorageStatsManager?): InstalledAppInfo {
        val app = info.applicationInfo
        val flags = app?.flags ?: 0
        val stats = runCatching {
            statsManager?.queryStatsForPackage(app!!.storageUuid, info.packageName, Process.myUserHandle())
        }.getOrNull()
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) pm.getInstallSourceInfo(info.packageName).installingPackageName
            else pm.getInstallerPackageName(info.packageName)
        }.getOrNull()
        val signature = info.signatures?.firstOrNull()?.let { sig ->
            MessageDigest.getInstance("SHA-256").digest(sig.toByteArray()).joinToString("") { "%02x".format(it) }
        }
        return InstalledAppInfo(
            packageName = info.packageName,
            label = app?.let { runCatching { it.loadLabel(pm).toString() }.getOrNull() } ?: info.packageName,
            versionName = info.versionName,
            versionCode = info.longVersionCode,
            isSystem = flags and ApplicationInfo.FLAG_SYSTEM != 0,
            isUpdatedSystem = flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0,
            uid = app?.uid ?: 0,
            targetSdk = app?.targetSdkVersion ?: 0,
            minSdk = app?.minSdkVersion ?: 0,
            firstInstallTime = info.firstInstallTime,
            lastUpdateTime = info.lastUpdateTime,
            apkSizeBytes = stats?.appBytes ?: app?.sourceDir?.let { File(it).length() } ?: 0L,
            dataSizeBytes = stats?.dataBytes ?: 0L,
            cacheSizeBytes = stats?.cacheBytes ?: 0L,
            permissions = info.requestedPermissions?.toList().orEmpty(),
            enabled = app?.enabled ?: true,
            installerPackage = installer,
            signatureSha256 = signature,
        )
    }
}
