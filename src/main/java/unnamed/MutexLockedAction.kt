/*
 * Registers the action and its Job as the holder's current mutation, then runs the block while
 * holding the holder's mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

private suspend fun <T> CoroutineScope.runMutexLockedAction(
    action: Action<T>,
    holder: MutationHolder,
    block: suspend () -> T,
): T {
    val owner = LockOwner(action, coroutineContext[Job]!!)
    MutationHolder.replaceMutation(holder, owner)

    return holder.mutex.withLock {
        try {
            block()
        } finally {
            // Clears only its own record, so any newer owner's record stays in place.
            holder.currentMutation.compareAndSet(owner, null)
        }
    }
}
