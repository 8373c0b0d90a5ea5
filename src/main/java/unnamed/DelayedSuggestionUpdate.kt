/*
 * Waits 1.5 seconds, puts the query first in the recent-search list and keeps ten, then writes
 * that list to state and store and records the search time. A nonblank trimmed query is also saved
 * as a history entry.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedSuggestionUpdate(private val query: String, private val appModel: AppViewModel) {
    suspend fun run() {
        delay(1500)
        // Drops older entries that contain the query or are a prefix of it, ignoring case: "cat"
        // over ["Cats","dog","ca"] keeps ["cat","dog"].
        val recent = listOf(query) + appModel.state.recentSearches.filter {
            !it.contains(query, ignoreCase = true) && !query.startsWith(it, ignoreCase = true)
        }
        val limited = recent.take(10)
        appModel.updateState(appModel.state.copy(recentSearches = limited))
        appModel.store.setRecentSearches(limited)
        appModel.store.recordSearchTime(System.currentTimeMillis(), query)
        val trimmed = query.trim()
        if (trimmed.isNotEmpty()) {
            val entry = HistoryEntry(
                id = System.currentTimeMillis(),
                type = HistoryEntryType.Search,
                text = trimmed,
            )
            appModel.modelScope().launch {
                appModel.persistHistoryEntry(entry)
            }
        }
    }
}
