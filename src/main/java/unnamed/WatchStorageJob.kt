/*
 * Loads APK files for the "izzy" source and stores them as izzyApks in the view model state,
 * unless the scope was cancelled or none were found.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class WatchStorageJob(
    private val viewModel: AppViewModel,
    private val source: BackgroundTaskRunner,
) {
    suspend fun run(scope: CoroutineScope) {
        val apks = AppListRefresher.loadApkFiles(source, "izzy", true)
        if (scope.isActive && apks.isNotEmpty()) {
            viewModel.updateState(viewModel.state.copy(izzyApks = apks))
        }
    }
}
