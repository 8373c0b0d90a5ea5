package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UpdateCheckCoroutine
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
 * screen's list, 14 loads the apps on the device
 * ([InstalledAppsLoader2]) into the state, 17 clears the install history.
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
            14 -> viewModel.modelScope().launch {
                viewModel.updateState(viewModel.uiState.copy(isInstalledLoading = true))
                val apps = withContext(Dispatchers.IO) { InstalledAppsLoader2(viewModel.appContext) }
                viewModel.updateState(viewModel.uiState.copy(isInstalledLoading = false, installedApps = apps))
            }
            17 -> {
                viewModel.store.setInstallHistory(emptyList())
                viewModel.updateState(viewModel.uiState.copy(installHistory = emptyList()))
            }
        }
    }
}
