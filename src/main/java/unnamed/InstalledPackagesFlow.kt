/*
 * Lists installed packages with signature data, keeps those that pass four PackageInfo filters in
 * order, turns each into a StoreApp using the same package manager, sorts them by label ignoring
 * case and emits them as one successful Result.
 */
package unnamed

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.flow.FlowCollector

@Suppress("DEPRECATION")
private suspend fun FlowCollector<Result<List<StoreApp>>>.emitInstalledPackages(
    action: StoreInstallerChecker,
) {
    val packageManager = action.context.packageManager
    // Android P and later use GET_SIGNING_CERTIFICATES, while older releases fall back to the
    // deprecated GET_SIGNATURES, which the suppression covers.
    val flags = PackageManager.MATCH_ALL or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageManager.GET_SIGNING_CERTIFICATES
            } else {
                PackageManager.GET_SIGNATURES
            }

    val installedApps = packageManager
        .getInstalledPackages(flags)
        .asSequence()
        .filter(PackageInfo::isInstalledForCurrentUser)
        .filter(PackageInfo::isLaunchableApp)
        .filter(PackageInfo::isStoreDistributionCandidate)
        .filter(PackageInfo::isOwnedByAndroidInstallerStore)
        .map { packageInfo ->
            packageInfo.toStoreInstallOwnership(
                packageManager = packageManager,
            )
        }
        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { installedApp -> installedApp.label })
        .toList()

    emit(Result.success(installedApps))
}
