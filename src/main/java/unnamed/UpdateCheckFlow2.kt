package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<AppScanResult>>.checkForUpdate(
    repo: UpdateRepository,
    user: String,
    repoName: String,
    apps: List<InstalledApp>,
    packageName: String,
    currentVersion: String,
) {
    // Errors from fetching releases are not caught here and reach the collector.
    val releases = repo.releaseApi.fetchReleases(user, repoName)
    // Releases are compared by normalized tag against the normalized current version.
    val matched = releases.filter { rel ->
        VersionComparator.matches(AppUtils.normalize(rel.tagName), AppUtils.normalize(currentVersion))
    }
    if (matched.isNotEmpty()) {
        // The first matching release in the fetched order is treated as the latest.
        val latest = matched.first()
        val installed = AppUtils.findInstalled(packageName, apps)
        // Falls back to the given version when the package is not found among installed apps.
        val installedVersion = installed?.versionName ?: currentVersion
        // Exactly one list is emitted, holding a single result or nothing.
        emit(
            listOf(
                AppScanResult(
                    name = repoName,
                    packageName = packageName,
                    installedVersion = installedVersion,
                    newVersion = latest.tagName,
                    updateDate = AppUtils.clock,
                    authorUrl = latest.author.url,
                    // Prefer an .apk link, then an .apk file, else no download
                    downloadUrl = DownloadSource.Direct(
                        latest.assets.links.find { it.url.endsWith(".apk") }?.url
                            ?: latest.assets.files.find { it.url.endsWith(".apk") }?.url
                            ?: ""
                    ),
                    publicChangelog = latest.description,
                )
            )
        )
    } else emit(emptyList())
}
