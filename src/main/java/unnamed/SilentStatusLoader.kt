/*
 * Suspends the caller for 1500 milliseconds, then launches a status refresh in the stored scope
 * without waiting for it, so load returns once the refresh has been started.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SilentStatusLoader(
    private val silentScope: CoroutineScope,
    private val silentContext: Context,
    private val silentStatusesDelegate: StatusesState
) {
    suspend fun load() {
        delay(1500)
        silentScope.launch { SilentStatusRefresh(silentContext, silentStatusesDelegate).refresh() }
    }
}
