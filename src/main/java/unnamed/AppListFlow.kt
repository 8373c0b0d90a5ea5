/*
 * Asks the repository's API for update data on the given installed apps and emits the resulting
 * list once. Items whose targets list is neither empty nor holds the app's installer are dropped.
 * buildScanResult then turns each remaining item into a scan result or null. isNewer supplies the
 * version check behind updateStatus.
 */
package unnamed

import kotlin.math.max
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<AppScanResult>>.emitAppList(
    apps: List<InstalledApp>,
    repository: MetadataRepository
) {
    val index = repository.apiService.fetchIndex(
        repository.url,
        IndexRequest(apps.map { AppRequest(it.packageName, it.versionCode) })
    ).appUpdateResponse.orEmpty()
        .filter { item ->
            val installer = AppUtils.find(item.packageName.orEmpty(), apps)?.installer.orEmpty()
            // An app not found in apps gets an empty installer, so it passes only when targets is
            // null or empty or contains "".
            item.targets.isNullOrEmpty() || installer in item.targets
        }
        .mapNotNull { item -> item.buildScanResult(apps) }
    emit(index)
}

private fun AppUpdateItem.buildScanResult(apps: List<InstalledApp>): AppScanResult? = run {
    val installed = AppUtils.find(packageName.orEmpty(), apps)
    // Items without a package name, an asset or a non-blank asset URL yield null and are left out
    // by mapNotNull.
    val pkg = packageName?.takeIf(String::isNotBlank) ?: return@run null
    val assetData = asset ?: return@run null
    val url = assetData.url?.takeIf(String::isNotBlank)?.replace("http://", "https://")
        ?: return@run null
    val newVersion = version.orEmpty()
    // Versions containing "CrOS" or "-tv", or starting with "2000000000", are skipped.
    if (newVersion.contains("CrOS")) return null
    if (newVersion.contains("-tv")) return null
    if (newVersion.startsWith("2000000000")) return null
    val isXapk = assetData.type?.contains("XAPK") == true || url.endsWith("/XAPK")
    // updateStatus needs a higher versionCode, where a missing install counts as 0, and isNewer to
    // agree.
    AppScanResult(
        name = label?.takeIf(String::isNotBlank) ?: pkg,
        packageName = pkg,
        installedVersion = installed?.version ?: "?",
        newVersion = newVersion,
        date = AppUtils.clock(),
        signature = signing?.certificate?.fingerprint.orEmpty(),
        linkState = if (isXapk) LinkState.TextState(url) else LinkState.UrlState(url),
        githubName = (if (installed == null) title else displayName).orEmpty(),
        updateStatus = versionCode > (installed?.versionCode ?: 0L) && isNewer(
            version,
            installed?.version
        )
    )
}

/**
 * Compares numeric parts, padding the shorter with 0: "1.10" against "1.9" is true, and equal
 * versions such as "1.2" and "1.2.0" also give true, as does any unparsable side.
 */
private fun isNewer(v1: String?, v2: String?): Boolean {
    val p1 = VersionParser.parse(v1) ?: return true
    val p2 = VersionParser.parse(v2) ?: return true
    for (i in 0 until max(p1.size, p2.size)) {
        val c1 = p1.getOrElse(i) { 0L }
        val c2 = p2.getOrElse(i) { 0L }
        if (c1 != c2) return c1 > c2
    }
    return true
}
