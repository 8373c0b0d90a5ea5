/*
 * Loads the fdroid APK files through the runner into the view model's UI state.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.RepoRefreshLambda(viewModel: AppViewModel, runner: BackgroundTaskRunner) {
    val apks = AppListRefresher.loadApkFiles(runner, "fdroid", true)
    // A cancelled scope or an empty result leaves the previous list untouched.
    if (isActive && apks.isNotEmpty()) {
        viewModel.uiState = viewModel.uiState.copy(fdroidApps = apks)
    }
}
