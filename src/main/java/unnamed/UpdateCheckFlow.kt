/*
 * Fetches a repository's releases and keeps the newest stable one that ships an APK. It compares
 * that release's normalized tag with the current version and emits a one-item list. When the
 * release is newer, the item also gets an APK link chosen for the device's ABI. If no release
 * qualifies, an empty list is emitted instead.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.flow.FlowCollector

class UpdateCheckFlow(
    private val owner: ServiceHolder,
    private val user: String,
    private val repo: String,
    private val currentVersion: String,
    private val apps: List<InstalledAppInfo>,
    private val packageName: String,
    private val extra: Regex?
) {

    suspend fun emit(collector: FlowCollector<List<AppScanResult>>) {
        // 1. Fetch Data
        val api = ServiceHolder.getService(owner)
        val release =
            api.getReleases(user, repo).filter { !it.prerelease }.filter { with(it) {
                var apkUrlLength = 0
                assets.filter { it.browser_download_url.endsWith(".apk") }.maxByOrNull { it.size }?.browser_download_url.let { apkUrlLength = it?.length?:0 }
                return@with apkUrlLength > 0
            } }.maxWithOrNull(ReleaseOrdering) ?: run {
            collector.emit(emptyList())
            return
        }

        // 2. Compare Versions
        val candidateVersion = AppUtils.normalizeVersion(release.tagName)
        val current = AppUtils.normalizeVersion(currentVersion)
        val isNewer = VersionComparator2.isNewer(candidateVersion, current)

        // 3. Set Installed Version and Icon
        val installedApp = apps.find { it.packageName == packageName }
        // Uses the given current version when the package is not in the installed list.
        val installedVersion: String = installedApp?.versionName ?: currentVersion


        // This local list shadows the constructor's apps for the rest of the method.
        val apps :List<AppScanResult> = listOf(AppScanResult(
            appName = repo,
            packageName = packageName,
            currentVersion = installedVersion,
            newVersion = release.tagName,
            source = DistributionChannel.GITHUB,
            iconUrl = release.author?.avatarUrl.orEmpty(),
            link = if (isNewer) {
                // An asset is chosen only when the release is newer; otherwise link is
                // EmptyState.
                release.assets
                    .filter { it.browser_download_url.endsWith(".apk") }
                    .filter { extra == null || extra.matches(it.browser_download_url) }
                    .let { assets ->
                        if (assets.isEmpty()) return@let ReleaseAsset2()
                        // A non-null extra must match the whole URL; a single remaining candidate
                        // is taken without ABI checks.
                        if (assets.size == 1) return@let assets.first()

                        fun find(sub: String) = assets.firstOrNull { it.browser_download_url.contains(sub) }
                        // Device ABIs are tried first as substrings, then short forms: with ABIs
                        // [arm64-v8a, armeabi-v7a] and files app-arm64.apk and app-arm.apk, no
                        // full name matches, so the arm64 rule picks app-arm64.apk.
                        val abiMatch = Build.SUPPORTED_ABIS.firstNotNullOfOrNull { find(it) }
                            ?: (if (Build.SUPPORTED_ABIS.contains("arm64-v8a")) find("arm64") else null)
                            ?: (if (Build.SUPPORTED_ABIS.contains("x86_64")) find("x64") else null)
                            ?: (if (Build.SUPPORTED_ABIS.contains("armeabi-v7a")) assets.firstOrNull { it.browser_download_url.contains("arm") && !it.browser_download_url.contains("arm64") } else null)

                        // If no ABI rule matches, the largest file is taken.
                        abiMatch ?: assets.maxByOrNull { it.size } ?: ReleaseAsset2()
                    }.let { AppLink.UrlState(it.browser_download_url, it.size) }
            } else  AppLink.EmptyState,
            hasUpdate = isNewer,
            repoFullName = "$user/$repo",
            whatsNew = if (isNewer) release.body.orEmpty() else ""
        ))

        collector.emit(apps)
    }
}
