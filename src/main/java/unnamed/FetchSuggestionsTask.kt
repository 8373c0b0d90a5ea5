/*
 * Fetches suggestions for the final query and, if any come back, appends them through the shared
 * seen set while holding the mutex.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FetchSuggestionsTask(
    private val appModel: AppViewModel,
    private val finalQuery: String,
    private val mutex: Mutex,
    private val seen: HashSet<Long>,
) {
    suspend fun run() {
        val result = appModel.fetchSuggestions(finalQuery)
        if (result.isEmpty()) return
        // The lock serializes concurrent tasks that append through the same set.
        mutex.withLock {
            SearchRunner.appendUniqueResults(appModel, seen, result)
        }
    }
}
