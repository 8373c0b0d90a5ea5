/*
 * Runs a search in two phases. First it computes base results from a snapshot of the view model's
 * state on the Default dispatcher and publishes them. Then, for a non-blank query, it launches ten
 * sources as children of the calling scope, and searching stays flagged until all of them have
 * joined. The sources share one mutex and one set of ids seeded from the base results.
 * appendUniqueResults merges a batch by such an id set and re-sorts the shown results.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.renvilor.vyxelapps.codebergSearchJob
import com.renvilor.vyxelapps.gitHubSearchJob
import com.renvilor.vyxelapps.gitLabSearchJob
import com.renvilor.vyxelapps.searchFlathub
import com.renvilor.vyxelapps.searchMetadata

class SearchRunner(private val viewModel: AppViewModel, private val q: String, private val finalQuery: String) {

    suspend fun CoroutineScope.search() {
        // This snapshot feeds only the base search; each later update re-reads uiState, so state
        // set in the meantime is kept.
        val snapshot = viewModel.uiState()
        val baseResults = withContext(Dispatchers.Default) { searchResults(viewModel, snapshot, q) }
        // If the scope was cancelled while base results were computed, nothing is published and no
        // source starts.
        if (!isActive) return

        viewModel.updateState(
            viewModel.uiState().copy(
                searchResults = baseResults,
                isSearching = q.isNotBlank(),
            )
        )
        // A blank query shows only the base results; isSearching was already set false for it.
        if (q.isBlank()) return

        // All remaining sources run concurrently; they share one mutex and the set of ids
        // already shown, and loading ends only after every one of them has finished.
        delay(120)
        val globalMutex = Mutex()
        val seedResults = baseResults
        // Seeding with the base ids stops any source that checks this set from re-adding a result
        // already shown.
        val seenIds = seedResults.mapTo(hashSetOf()) { it.id }
        // The GitHub search gets finalQuery; every other source gets the trimmed query.
        val normalizedQuery = q.trim()
        // Each launch starts at once as a child of the receiver scope, so cancelling that scope
        // cancels all ten; the list order is only the order of joining.
        val orchestrationOrder = listOf(
            launch { gitHubSearchJob(viewModel, finalQuery, globalMutex, seenIds) },
            launch { gitLabSearchJob(viewModel, normalizedQuery, globalMutex, seenIds) },
            launch { codebergSearchJob(viewModel, normalizedQuery, globalMutex, seenIds) },
            launch { searchFlathub(normalizedQuery, globalMutex, viewModel, seenIds) },
            launch { searchMetadata(normalizedQuery, globalMutex, viewModel, seenIds) },
            launch { searchReviews(normalizedQuery, viewModel, globalMutex, seenIds) },
            launch { itemSync(normalizedQuery, globalMutex, viewModel, seenIds) },
            launch { viewModel.fetchGitHubRepo(normalizedQuery, globalMutex, seenIds) },
            launch { fetchMirror(viewModel, normalizedQuery, globalMutex, seenIds) },
            launch { AppSearchContinuation(normalizedQuery, viewModel, globalMutex, seenIds).execute() },
        )
        // Waits for every source before clearing isSearching.
        orchestrationOrder.forEach { it.join() }

        // Reads state afresh so that results appended by the sources survive this update.
        viewModel.updateState(
            viewModel.uiState().copy(
                isSearching = false,
            )
        )
    }

    companion object {

        @JvmStatic
        fun appendUniqueResults(
            viewModel: AppViewModel,
            seen: HashSet<Long>,
            repos: List<GitHubRepo>,
        ) {
            // seen.add both records and tests each id, so duplicates inside repos are dropped too:
            // with seen {1,2} and ids [2,3,3], only the first 3 survives and seen becomes {1,2,3}.
            val unique = repos.filter { seen.add(it.id) }
            if (unique.isEmpty()) return
            val current = viewModel.uiState()
            // The old and new results go through normalizeResults, then get sorted by a collator
            // built from the current tenant locale.
            val combined = viewModel.normalizeResults(current.searchResults + unique)
            viewModel.updateState(
                current.copy(
                    searchResults = combined.sortedWith(
                        CollatorComparator(
                            LocaleCollator(
                                TenantConfigCache.current.locale()
                            )
                        )
                    )
                )
            )
        }
    }
}
