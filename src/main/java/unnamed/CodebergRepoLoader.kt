/*
 * Loads the "codeberg" list through AppListRefresher and stores it as codebergApps in the UI
 * state.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.codebergRepoLoader(viewModel: AppViewModel, runner: BackgroundTaskRunner) {
    val list = AppListRefresher.loadApkFiles(runner, "codeberg", false)
    // A cancelled scope or an empty result leaves the earlier codebergApps untouched.
    if (isActive && list.isNotEmpty()) {
        viewModel.updateUiState(viewModel.currentUiState().copy(codebergApps = list))
    }
}
