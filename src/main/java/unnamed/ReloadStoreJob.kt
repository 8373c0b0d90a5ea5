/*
 * Loads the gitlab app list through AppListRefresher and publishes it into the view model's state.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ReloadStoreJob(
    private val viewModel: AppViewModel,
    private val source: BackgroundTaskRunner
) {
    suspend fun run(scope: CoroutineScope) {
        val gitlabApps = AppListRefresher.loadApkFiles(source, "gitlab", false)
        // An empty list or a cancelled scope leaves the previous gitlabApps unchanged.
        if (scope.isActive && gitlabApps.isNotEmpty()) {
            val newState = viewModel.state.copy(gitlabApps = gitlabApps)
            viewModel.updateState(newState)
        }
    }
}
