package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A method row's check (kind 3, the one the settings screen uses): probes the methods again in [scope]. */
class ScopeContextAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val statuses: StatusesState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { SilentStatusRefresh(context, statuses).refresh() }
    }
}
