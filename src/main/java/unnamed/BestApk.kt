package unnamed

import android.os.Build

/**
 * The APK among [assets] that suits this device best, chosen by [ReleaseUtils.pickApk] (debug,
 * test and unsigned builds only when nothing else is left; then one built for the device's ABIs in
 * its order of preference, a "universal" one, an "all" one, the largest), with the reason shown on
 * the detail page. It is optimal unless it is only the largest of several builds for other ABIs.
 * Null when no asset is an APK.
 */
fun detectBestApk(assets: List<ReleaseAsset2>): SmartInstallResult? {
    val asset = ReleaseUtils.pickApk(ArrayList(assets)) ?: return null
    val abi = Build.SUPPORTED_ABIS.orEmpty().firstOrNull { asset.name.contains(it) }
    return when {
        abi != null -> SmartInstallResult(asset, "Built for this device ($abi)")
        assets.count { it.name.endsWith(".apk") } == 1 -> SmartInstallResult(asset, "The only APK of this release")
        asset.name.contains("universal") -> SmartInstallResult(asset, "Universal APK")
        asset.name.contains("all") -> SmartInstallResult(asset, "APK for all devices")
        else -> SmartInstallResult(asset, "No APK names this device's ABI; the largest is used", isOptimal = false)
    }
}
