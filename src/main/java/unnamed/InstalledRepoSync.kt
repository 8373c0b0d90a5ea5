/*
 * Rebuilds pending update state for installed repos from install history. The newest history entry
 * per repo becomes a seed, and all seeds are matched against the Zealot lookup in one call. Then,
 * for each repo in updateInfos that has history and is not skipped, a Zealot match is used if
 * present; otherwise the latest GitHub release is fetched. Either result goes to updateState and
 * then showRelease.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

class InstalledRepoSync(private val viewModel: AppViewModel) {
    suspend fun sync() {
        // LinkedHashMap keeps repos in first-seen history order, and every list holds at least one
        // entry, so the maxByOrNull calls never return null.
        val grouped = LinkedHashMap<Long, MutableList<InstallHistoryEntry>>()
        for (h in viewModel.repository.installHistory()) {
            grouped.getOrPut(h.repoId, ::ArrayList).add(h)
        }
        val seeds = grouped.map { (_, entries) -> entries.maxByOrNull { it.installedAt }!! }
        val zealotUpdates = ZealotRepoLookup(AppViewModel.appContext(viewModel)).matchZealotRepos(seeds)
            .associateBy { it.repoId }
        for (update in viewModel.repository.updateInfos()) {
            val repoId = update.repoId
            val seed = grouped[repoId]?.maxByOrNull { it.installedAt } ?: continue
            // A blank packageName falls back to a key such as repo:42, and that key is what gets
            // checked against skippedPackages.
            val pkg = seed.packageName.ifBlank { "repo:$repoId" }
            if (viewModel.repository.skippedPackages().contains(pkg)) continue
            try {
                val zealot = zealotUpdates[repoId]
                if (zealot != null) {
                    // A Zealot match that is not installable or has no APK URL is left alone and
                    // never falls through to the GitHub path.
                    if (zealot.isInstallable && zealot.apkUrl.isNotBlank()) {
                        val repo = zealot.buildAppItem()
                        val release = zealot.toApkReleaseItem()
                        val asset = release.assets.first()
                        viewModel.updateState(repo.id, AppStateUpdate(release, asset, repo, 2))
                        viewModel.showRelease(repo, asset)
                    }
                } else if (!repoId.isLegacyTimestamp()) {
                    val release = GitHubClient.service.fetchRelease(seed.ownerLogin, seed.repoName)
                    // continue moves to the next repo when the latest release has no asset ending
                    // in .apk.
                    val asset = release.assets.firstOrNull { it.name.endsWith(".apk") } ?: continue
                    val prev = viewModel.installStates()[repoId]
                    // Reuses the repo already held in install state, so only repos with no earlier
                    // state get a minimal GitHubRepo built from the seed.
                    val repo = prev?.repo ?: GitHubRepo(
                        repoId,
                        seed.repoName,
                        "${seed.ownerLogin}/${seed.repoName}",
                        owner = GitHubOwner(seed.ownerLogin)
                    )
                    viewModel.updateState(repo.id, AppStateUpdate(release, asset, repo, 3))
                    viewModel.showRelease(repo, asset)
                }
            } catch (_: Exception) {}
        }
    }
}
