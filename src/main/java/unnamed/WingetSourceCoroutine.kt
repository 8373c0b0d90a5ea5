package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** The Winget list of the home's source rows, loaded as its sibling source loaders load theirs. */
internal suspend fun CoroutineScope.WingetSourceCoroutine(viewModel: AppViewModel, source: BackgroundTaskRunner) {
    val list = AppListRefresher.loadApkFiles(source, "winget", false)
    // A cancelled scope or an empty result keeps the current list.
    if (isActive && list.isNotEmpty()) {
        viewModel.updateUiState(viewModel.uiState.copy(wingetApps = list))
    }
}
