/*
 * Refreshes the view model's installed-package set on the IO dispatcher and recomputes the
 * per-repo usage weights when that set changes. It then fills in appDetails for each given repo
 * whose package is installed. Each step reads viewModel.state again after the updateState before
 * it, so it sees the values just written.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepoSelectionUpdater(
    private val viewModel: AppViewModel,
    private val repos: List<AppInfo>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun update() {
        val installed: Set<String> = try {
            withContext(
                Dispatchers.IO,
                InstalledPackagesCoroutine(viewModel, null) as suspend CoroutineScope.() -> Set<String>
            )
        } catch (e: Throwable) {
            emptySet()
        }
        if (installed.isEmpty()) return
        val prevInstalled = viewModel.state.installedPackages
        if (prevInstalled != installed) {
            viewModel.updateState(viewModel.state.copy(installedPackages = installed))
            val freshWeights = WeightCalculator.computeWeights(
                viewModel.state.playCatalogApps,
                viewModel.state.installedPackages,
                viewModel.state.usageAffinity
            )
            // Weights are written only when they differ, so an unchanged result causes no extra
            // state update.
            if (freshWeights != viewModel.state.usageAffinityByRepo) {
                viewModel.updateState(
                    viewModel.state.copy(usageAffinityByRepo = freshWeights)
                )
            }
            viewModel.refreshDerived()
        }
        for (repo in repos) {
            // packageId wins unless it is blank; a blank packageId with a null packageName gives
            // an empty string, which is skipped.
            val pkg = repo.packageId.ifBlank { repo.packageName.orEmpty() }
            if (pkg.isNotEmpty() && pkg in installed) {
                val store = viewModel.appDetails
                val prevDetails = store[repo.id]
                val prevReady = prevDetails ?: AppDetails()
                // Entries already flagged as installed and holding a repo are left alone.
                // Otherwise an existing packageName or repo is kept, and only a missing one is
                // filled.
                val alreadyInstalled = prevReady.isDeviceInstalled && prevReady.repo != null
                if (!alreadyInstalled) {
                    val newReady = prevReady.copy(
                        packageName = prevReady.packageName ?: pkg,
                        repo = prevReady.repo ?: repo
                    )
                    store[repo.id] = newReady
                }
            }
        }
    }
}
