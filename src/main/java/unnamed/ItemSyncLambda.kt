/*
 * Searches AptoideSource for qt on the IO dispatcher and merges the mapped results into parent's
 * state under a shared mutex.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Perform a search on a single source and add results to state
 */
suspend fun itemSync(qt: String, mutex: Mutex, parent: AppViewModel, seen: HashSet<Long>) {
    try {
        val source = AptoideSource()

        val results = withContext(Dispatchers.IO) { source.searchApps(qt) }

        val domainList = results.map { it.toDomain() }

        if (domainList.isNotEmpty()) {
            // Concurrent calls share parent and seen, so appends are serialized.
            mutex.withLock {
                SearchRunner.appendUniqueResults(parent, seen, domainList)
            }
        }
    } catch (e: Exception) {
        // Other failures leave state unchanged; cancellation is rethrown so it still propagates.
        if (e is CancellationException) throw e
    }
}
