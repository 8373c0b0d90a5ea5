/*
 * Runs one of three actions picked by kind, casting source and target to the types that action
 * needs; if the pair does not match kind, a cast fails with ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionCallback(
    val source: Any?,
    val target: Any?,
    val flag: Boolean,
    val kind: Int
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            val labelSource = source as LabelSource
            (target as MutableValue).value = if (!flag) labelSource.label() else null
        } else if (kind != 1) {
            val controller = source as ConnectionController
            val scope = target as CoroutineScope
            // Any kind other than 0 or 1 lands here. onStateChange runs only when flag is true,
            // and the launch needs both conditions to hold.
            if (flag && (controller.onStateChange(ConnectionState.Closed) as Boolean))
                scope.launch(block = SuspendAction(controller, null, 2) as suspend CoroutineScope.() -> Unit)
        } else {
            val holder = source as ServiceHolder
            val key = target as String
            if (flag) {
                val registry = holder.registry as Registry
                synchronized(registry.lock) {
                    registry.map.remove(key)
                }
            }
        }
    }
}
