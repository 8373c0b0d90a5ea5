/*
 * Fetches lookup results for one query, converts them to GitHubRepo entries, and merges them into
 * the shared collected list and seen set while holding the mutex.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CollectEntriesTask(
    private val viewModel: AppViewModel,
    private val query: String,
    private val mutex: Mutex,
    private val collected: MutableList<GitHubRepo>,
    private val seen: MutableSet<Long>,
) {
    suspend fun run() {
        val results = viewModel.fetchOrNull(
            AppLookupLambda(query, null)
        ) ?: return
        val mapped = results.map(AppFormat::toRepo)
        mutex.withLock {
            EntryStore.addEntries(collected, viewModel, query, seen, mapped)
        }
    }
}
