package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchEntrySaver(
    private val viewModel: AppViewModel,
    private val event: HistoryEntry
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun save() {
        // Runs on the IO dispatcher; the caller suspends until it finishes.
        withContext(
            Dispatchers.IO,
            EventDisplayCoroutine(viewModel, event, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
