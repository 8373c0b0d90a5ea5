/*
 * Loads a ReadmeRequest for qt, maps each result to an item, and appends them through
 * appendUniqueResults while holding mutex; a null response adds nothing.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FetchPrimaryTask(
    private val viewModel: AppViewModel, 
    private val qt: String, 
    private val mutex: Mutex, 
    private val seen: HashSet<Long>
) {
    suspend fun run() {
        viewModel.loadRequest(ReadmeRequest(qt, null))?.let { r ->
            val items = r.map { d -> d.toItem() }
            mutex.withLock { appendUniqueResults(viewModel, seen, items) }
        }
    }
}
