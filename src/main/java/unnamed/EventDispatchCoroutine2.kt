package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs EventDispatchCoroutine on the IO dispatcher and suspends until it returns.
 */
suspend fun EventDispatchCoroutine2(app: AppViewModel,event: HistoryEntry) {
    withContext(Dispatchers.IO) { EventDispatchCoroutine(app,event) }
}
