/*
 * Acts as a Boolean function: it asks owner whether the primary (kind 0 or 2) or secondary (any
 * other kind) task may run. When it may, it launches that LaunchTask in scope and returns the
 * answer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCheck(
    val owner: LaunchGate,
    val scope: CoroutineScope,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean =
        when (kind) {
            0, 2 -> {
                val ready = owner.canRunPrimary()
                if (ready) scope.launch { LaunchTask(owner, 0).run(this) }
                ready
            }

            else -> {
                val ready = owner.canRunSecondary()
                if (ready) scope.launch { LaunchTask(owner, 1).run(this) }
                ready
            }
        }
}
