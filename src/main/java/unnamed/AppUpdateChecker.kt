package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Waits 2.5 seconds, then checks every repo in [toCheck], at most four at a time.
 * The ids the checks collect are added to the state's apkAbsentIds.
 *
 * Exceptions are swallowed; the view model is told the check has ended in every case.
 */
suspend fun CoroutineScope.AppUpdateChecker(toCheck: List<GitHubRepo>, viewModel: AppViewModel) {
    try {
        delay(2500L)

        // The four-at-a-time limit holds only because each SyncRepoTask is given this semaphore.
        val semaphore = Semaphore(4)
        // Synchronized because the concurrent tasks add to it.
        val newApkAbsent = Collections.synchronizedSet(
            mutableSetOf<Long>()
        )

        toCheck.map { repo ->
            launch {
                try {
                    SyncRepoTask(semaphore, viewModel, repo, newApkAbsent).run()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // errors are ignored
                }
            }
        }.joinAll()

        // After a cancel, or when nothing was collected, state is left as is; new ids are merged
        // in, never replacing old ones.
        if (isActive && newApkAbsent.isNotEmpty()) {
            viewModel.updateState(
                viewModel.currentState().copy(
                    apkAbsentIds = viewModel.currentState().apkAbsentIds + newApkAbsent
                )
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // errors are ignored
    } finally {
        // Runs after success, error or cancellation alike.
        viewModel.onUpdateCheckFinished()
    }
}
