package unnamed

import com.renvilor.vyxelapps.AppViewModel

// Starts the update download for the newest install of [repo]: from its Zealot match when that one is
// installable, otherwise from the GitHub release of the installed entry.
internal suspend fun AppViewModel.apkUpdate(repo: GitHubRepo) {
    val store = installHistory
    // Keeps only the newest entry per repo; the `!!` cannot fail because groupBy never makes an
    // empty group.
    val entries = store.all()
        .groupBy { it.repoId }
        .mapValues { (_, v) -> v.maxByOrNull { it.installedAt }!! }
    // No install history for this repo means there is nothing to update.
    val latest = entries[repo.id] ?: return
    // Any exception ends the update silently, without rethrowing.
    try {
        val matched = ZealotRepoLookup(context()).matchZealotRepos(listOf(latest))
        val zealot = matched.firstOrNull()
        if (zealot != null) {
            // A Zealot match that cannot be installed stops here and never falls back to GitHub.
            if (!zealot.isInstallable || zealot.apkUrl.isBlank()) return
            val appItem = SharedHelpers.buildAppItem(zealot)
            val currentItem = SharedHelpers.toApkReleaseItem(zealot)
            val asset = currentItem.assets.first()
            updateRepoState(repo.id, InstallAction(currentItem = currentItem, asset = asset, repo = appItem))
            startDownload(appItem, asset)
        } else {
            if (SharedHelpers.isLegacyTimestamp(repo.id)) return
            val release = GitHubClient.service.fetchRelease(latest.ownerLogin, latest.repoName)
            // Uses the first asset ending in ".apk"; a release without one starts no download.
            val asset = release.assets.firstOrNull { it.name.endsWith(".apk") } ?: return
            updateRepoState(repo.id, InstallAction(release, asset, repo))
            startDownload(repo, asset)
        }
    } catch (_: Exception) {}
}
