/*
 * Runs the view model's EventDisplayCoroutine for one history entry on the IO dispatcher,
 * suspending until that call returns.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchEntrySaver(
    private val viewModel: AppViewModel,
    private val event: HistoryEntry
) {
    suspend fun save() {
        withContext(Dispatchers.IO) { viewModel.EventDisplayCoroutine(event) }
    }
}
