/*
 * Loads the Flathub app list through the list refresher and publishes it into the view model's UI
 * state.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.updateFlathubList(viewModel: AppViewModel, source: BackgroundTaskRunner) {
    val list = AppListRefresher.loadApkFiles(source, "flathub", false)
    // Keeps the previous list if the scope was cancelled during loading or the load returned
    // nothing.
    if (isActive && list.isNotEmpty()) {
        viewModel.updateUiState(viewModel.uiState.copy(flathubApps = list))
    }
}
