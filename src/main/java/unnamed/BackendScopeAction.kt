package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rikka.shizuku.Shizuku

/**
 * A method row's request for access (kind 2, the one the settings screen uses): asks Shizuku for
 * its permission (root asks nothing here; Dhizuku's client is not in this build), then probes the
 * methods again after a pause ([SilentStatusLoader]), whether or not the request went through.
 */
class BackendScopeAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val context: Context,
    private val method: ElevationMethod,
    private val scope: CoroutineScope,
    private val statuses: StatusesState,
) : () -> Unit {
    override fun invoke() {
        if (method == ElevationMethod.Shizuku) {
            try {
                Shizuku.requestPermission(1002)
            } catch (_: Throwable) {
                // a failed request is ignored
            }
        }
        scope.launch { SilentStatusLoader(scope, context, statuses).load() }
    }
}
