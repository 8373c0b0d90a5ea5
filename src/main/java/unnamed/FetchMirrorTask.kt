/*
 * Fetches up to 20 TOP results for qt and appends unseen mapped apps, skipping the work when apps
 * are pending or the platform is neither ALL nor ANDROID.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun fetchMirror(
    vm: AppViewModel,
    qt: String,
    mutex: Mutex,
    seen: HashSet<Long>,
) {
    if (vm.pendingApps.isNotEmpty()) return
    if (vm.state().platform != Platform.ALL && vm.state().platform != Platform.ANDROID) return
    try {
        val page = PageRepository.fetchPage(
            kind = PageKind.TOP,
            query = qt,
            repository = null,
            limit = 20,
        ) ?: return
        // Serialises appends into the shared seen set across concurrent callers.
        mutex.withLock {
            SearchRunner.appendUniqueResults(vm, seen, page.apps.map(ItemMapper::toRepo))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so only ordinary failures are swallowed.
        throw e
    } catch (e: Exception) {
        // A failing source is skipped.
    }
}
