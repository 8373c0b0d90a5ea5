/*
 * Fetches a repository's releases, keeps those whose normalized tag is newer than the current
 * version, and emits a one-element list describing the first such release, or an empty list when
 * none is newer. The reported installed version comes from the matching package in apps, falling
 * back to currentVersion.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<AppScanResult>>.checkForUpdate(
    repo: UpdateRepository,
    user: String,
    repoName: String,
    apps: List<InstalledAppInfo>,
    packageName: String,
    currentVersion: String,
) {
    // Any exception from the fetch propagates to the flow's collector, since nothing here catches
    // it.
    val releases = repo.releaseApi.fetchReleases(user, repoName)
    val matched = releases.filter { rel ->
        VersionComparator2.isNewer(AppUtils.normalizeVersion(rel.tag_name), AppUtils.normalizeVersion(currentVersion))
    }
    if (matched.isNotEmpty()) {
        // This takes the first match in the order fetchReleases returns, which is not necessarily
        // the highest version.
        val latest = matched.first()
        val installed = apps.find { it.packageName == packageName }
        val installedVersion = installed?.versionName ?: currentVersion
        emit(
            listOf(
                AppScanResult(
                    appName = repoName,
                    packageName = packageName,
                    currentVersion = installedVersion,
                    newVersion = latest.tag_name,
                    source = DistributionChannel.GITLAB,
                    iconUrl = latest.author.avatar_url,
                    // Prefer an .apk link, then an .apk source file, else no download
                    link = AppLink.UrlState(
                        latest.assets.links.find { it.url.endsWith(".apk") }?.url
                            ?: latest.assets.sources.find { it.url.endsWith(".apk") }?.url
                            ?: ""
                    ),
                    whatsNew = latest.description,
                )
            )
        )
    } else emit(emptyList())
}
