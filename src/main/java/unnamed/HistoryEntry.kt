package unnamed

import com.renvilor.vyxelapps.AppViewModel

/** One entry of the user's history (a search, an install, …), recorded on the device by [EventTracker]. */
data class HistoryEntry(
    val id: Long,
    val type: HistoryEntryType,
    val text: String,
)

enum class HistoryEntryType {
    Search,
    Install,
}

/** Saves [entry] to the history through [SearchEntrySaver]; DelayedSuggestionUpdate calls it after a search. */
suspend fun AppViewModel.persistHistoryEntry(entry: HistoryEntry) = SearchEntrySaver(this, entry).save()
