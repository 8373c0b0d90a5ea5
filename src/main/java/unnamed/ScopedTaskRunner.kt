/*
 * Abstract base holding a suspend block, an optional error handler and a queue, with a running
 * flag set only while runSupervised executes; its companion runs every entry of a change set in
 * list order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

abstract class ScopedTaskRunner(
        val scope: SwipeState,
        val block: suspend CoroutineScope.() -> Unit,
        @JvmField var errorHandler: ComposeDensity?
) {
    val pendingQueue: PathCanvas = PathCanvas(9)

    @JvmField
    var running: Boolean = false

    // Marks the runner busy while the block runs in a supervisor scope.
    suspend fun runSupervised(block: suspend CoroutineScope.() -> Unit) {
        running = true
        try {
            supervisorScope(block)
        } finally {
            running = false
        }
    }

    companion object {
        @JvmStatic
        fun dispatchEvents(p: ChangeSet) {
            val entries = p.entries
            var i = 0
            val size = entries.size
            while (i < size) {
                entries[i].run()
                ++i
            }
        }
    }
}
