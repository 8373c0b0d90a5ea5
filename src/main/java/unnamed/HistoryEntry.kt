package unnamed

/** One entry of the user's history (a search, …), recorded on the device by [EventTracker]. */
data class HistoryEntry(
    val id: Long,
    val type: HistoryEntryType,
    val text: String,
)

enum class HistoryEntryType {
    Search,
}
