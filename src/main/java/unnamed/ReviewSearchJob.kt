/*
 * Matches a query against the cached Play catalog and merges up to 20 hits into the shared search
 * results under a mutex.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun searchReviews(query: String, viewModel: AppViewModel, mutex: Mutex, seen: HashSet<Long>) {
    val lowerQuery = query.lowercase()
    val matchedApps = viewModel.uiState.playCatalogApps
        .filter {
            // The match is a case-insensitive substring test on name, full name or description,
            // and a null description counts as empty.
            it.name.lowercase().contains(lowerQuery) ||
            it.full_name.lowercase().contains(lowerQuery) ||
            (it.description ?: "").lowercase().contains(lowerQuery)
        }
        .take(20)

    if (matchedApps.isNotEmpty()) {
        // The lock serializes changes to the seen set and the results with any other caller
        // holding the same mutex.
        mutex.withLock {
            SearchRunner.appendUniqueResults(viewModel, seen, matchedApps)
        }
    }
}
