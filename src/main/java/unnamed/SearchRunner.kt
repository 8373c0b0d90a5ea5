package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SearchRunner(private val viewModel: AppViewModel, private val q: String, private val finalQuery: String) {

    suspend fun CoroutineScope.search() {
        val snapshot = viewModel.uiState()
        val baseResults = withContext(Dispatchers.Default) { LoadStateTask(viewModel, snapshot, q) }
        // If the scope was cancelled while base results loaded, stop before overwriting the state.
        if (!isActive) return

        viewModel.updateState(
            viewModel.uiState().copy(
                searchResults = baseResults,
                isLoading = q.isNotBlank(),
            )
        )
        // A blank query shows only the base results; isLoading was already set false for it.
        if (q.isBlank()) return

        // All remaining sources run concurrently; they share one mutex and the set of ids
        // already shown, and loading ends only after every one of them has finished.
        delay(120)
        val globalMutex = Mutex()
        val seedResults = baseResults
        // Seeded with the base result ids so that no source appends a result that is already
        // shown.
        val seenIds = seedResults.mapTo(hashSetOf()) { it.id }
        // The suggestions source gets finalQuery; every other source gets the trimmed query.
        val normalizedQuery = q.trim()
        val orchestrationOrder = listOf(
            launch { FetchSuggestionsTask(viewModel, finalQuery, globalMutex, seenIds) },
            launch { FetchPrimaryTask(viewModel, normalizedQuery, globalMutex, seenIds) },
            launch { FetchSecondaryTask(viewModel, normalizedQuery, globalMutex, seenIds) },
            launch { FetchFilteredTask(normalizedQuery, globalMutex, viewModel, seenIds) },
            launch { FetchRankedTask(normalizedQuery, globalMutex, viewModel, seenIds) },
            launch { FetchRecentTask(normalizedQuery, viewModel, globalMutex, seenIds) },
            launch { FetchArchiveTask(normalizedQuery, globalMutex, viewModel, seenIds) },
            launch { FetchRelatedTask(viewModel, normalizedQuery, globalMutex, seenIds) },
            launch { FetchMirrorTask(viewModel, normalizedQuery, globalMutex, seenIds) },
            launch { FetchFallbackTask(normalizedQuery, viewModel, globalMutex, seenIds) },
        )
        // Waits for every source before clearing isLoading.
        orchestrationOrder.forEach { it.join() }

        viewModel.updateState(
            viewModel.uiState().copy(
                isLoading = false,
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
            // seen.add returns false for ids already recorded, so this keeps only the first
            // occurrence of each id, including duplicates within repos itself.
            val unique = repos.filter { seen.add(it.id) }
            // Leave the state untouched when every result was already seen.
            if (unique.isEmpty()) return
            val current = viewModel.uiState()
            val combined = AppViewModel.normalizeResults(current.searchResults + unique)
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
