package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.loadScreenshots(viewModel: AppViewModel, runner: BackgroundTaskRunner) {
    val screenshots = fetchScreenshots(runner, "izzy", false)
    // A cancelled scope or an empty result leaves the existing screenshots untouched.
    if (this.isActive && (screenshots.isNotEmpty())) {
        val newState = viewModel.getState().copy(
            screenshots = screenshots
        )
        viewModel.setState(newState)
    }
}
