package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UpdateCheckCoroutine
import com.renvilor.vyxelapps.fetchRelease
import com.renvilor.vyxelapps.onSearchSubmitted
import com.renvilor.vyxelapps.refreshHomeFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model's commands, by kind: 1 shows every hidden app again (the settings' "Restore
 * all"), 2 reads the subscriptions kept on the device again (the settings' "Restore purchases"), 4
 * loads the next page of the top charts, 5 (the home list's retry after an error) reads the home
 * feed from the network again, 9 hides the nav host's message, 10 loads the next page of the "see all" list, 11 checks the
 * installed apps for updates (the library's), then scans the tracked apps ([ScanAllAppsCoroutine]), 12 loads the modules
 * screen's list, 13 (the search field's keyboard action) runs the search for the typed query at
 * once, 14 loads the apps on the device ([InstalledAppsLoader2]) into the state, 15 updates every
 * app the updates list to its newest release as the detail page's Update does, 16 cancels those
 * updates' install jobs as the detail page's Cancel does, 17 clears the install history.
 */
class ActionClickFn(
    private val viewModel: AppViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.modelScope().launch { viewModel.uiState.hiddenPackages.forEach { viewModel.packageStore.setHidden(it, false) } }
            2 -> {
                val owned = SubscriptionStore.load(viewModel.appContext)
                viewModel.updateState(viewModel.uiState.copy(subscriptions = owned,
                    ownedSkus = owned.filter { !it.cancelled }.map { it.sku }.toSet()))
            }
            4 -> viewModel.modelScope().launch { viewModel.loadNextSeeAllPage() }
            5 -> viewModel.modelScope().launch { viewModel.refreshHomeFeed() }
            9 -> viewModel.updateState(viewModel.uiState.copy(messageHidden = true))
            10 -> viewModel.modelScope().launch { viewModel.loadNextSeeAllPage() }
            11 -> viewModel.modelScope().launch {
                UpdateCheckCoroutine(viewModel)()
                viewModel.updateState(viewModel.uiState.copy(isScanning = true))
                ScanAllAppsCoroutine(viewModel)
            }
            12 -> viewModel.modelScope().launch { viewModel.loadModules() }
            13 -> viewModel.onSearchSubmitted()
            14 -> viewModel.modelScope().launch {
                viewModel.updateState(viewModel.uiState.copy(isInstalledLoading = true))
                val apps = withContext(Dispatchers.IO) { InstalledAppsLoader2(viewModel.appContext) }
                viewModel.updateState(viewModel.uiState.copy(isInstalledLoading = false, installedApps = apps))
            }
            15 -> updateApps().forEach { app ->
                viewModel.modelScope().launch(Dispatchers.IO) {
                    viewModel.fetchRelease(app)
                    viewModel.installStates()[app.id]?.let { InstallStateAction(it, viewModel, app, 3)() }
                }
            }
            16 -> updateApps().filter { viewModel.installJobs[it.id]?.isActive == true }
                .forEach { InstallStateAction(InstallState(), viewModel, it, 0)() }
            17 -> {
                viewModel.store.setInstallHistory(emptyList())
                viewModel.updateState(viewModel.uiState.copy(installHistory = emptyList()))
            }
        }
    }

    /**
     * The apps the updates list, found as the library finds an install history entry's app: by its
     * id among the favourites and the loaded lists; one that none holds is made from its newest
     * install history entry (its name, "owner/name", owner and source).
     */
    private fun updateApps(): List<GitHubRepo> {
        val state = viewModel.uiState
        val known = state.favourites + viewModel.allApps
        val ids = state.updates.map { it.repoId }.toSet()
        return state.installHistory.filter { it.repoId in ids }.groupBy { it.repoId }.map { (id, entries) ->
            known.firstOrNull { it.id == id } ?: entries.maxBy { it.installedAt }.let { e ->
                GitHubRepo(id, e.repoName, "${e.ownerLogin}/${e.repoName}", owner = Publisher(e.ownerLogin, e.iconUrl),
                    source = DistributionChannel.values().firstOrNull { it.name.equals(e.source, ignoreCase = true) })
            }
        }
    }
}
