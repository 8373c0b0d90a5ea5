/*
 * Runs a search for the query, tags each returned repo as GitHub-sourced, then hands them to
 * EntryStore under the shared mutex.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun SearchResultCollector(viewModel: AppViewModel, query: String, mutex: Mutex, collected: List<GitHubRepo>, seen: Set<Long>) {
    // Stops without storing if the response or its items are null.
    val response = viewModel.search(query) ?: return
    val items = response.items ?: return
    
    val mappedItems = items.map { repo -> repo.copy(source = DistributionChannel.GITHUB) }
    
    // The lock makes store calls that share this mutex run one at a time.
    mutex.withLock {
        EntryStore.store(collected, viewModel, query, seen, mappedItems)
    }
}
