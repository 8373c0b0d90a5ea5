package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs dispatchEvent (EventDispatchCoroutine.kt) on the IO dispatcher and suspends until it returns.
 */
suspend fun EventDispatchCoroutine2(app: AppViewModel,event: HistoryEntry) {
    withContext(Dispatchers.IO) { app.dispatchEvent(event) }
}
