package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.loadScreenshots(viewModel: AppViewModel, runner: BackgroundTaskRunner) {
    val screenshots = AppListRefresher.loadApkFiles(runner, "izzy", false)
    // A cancelled scope or an empty result leaves the existing IzzyOnDroid list untouched.
    if (this.isActive && (screenshots.isNotEmpty())) {
        val newState = viewModel.state.copy(
            izzyApps = screenshots
        )
        viewModel.setState(newState)
    }
}
