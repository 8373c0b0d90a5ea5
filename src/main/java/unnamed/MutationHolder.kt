/*
 * Keeps track of which owner currently holds a mutation slot, using an atomic reference. A new
 * owner takes the slot through a compare-and-set loop, so concurrent callers never lose an update
 * and exactly one replaced owner is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class MutationHolder {
    val currentMutation = AtomicReference<LockOwner?>(null)

    val mutex = Mutex()
    
    companion object {
        // Installs the new owner unless the current one has a higher priority; the replaced owner's job is cancelled.
        @JvmStatic
        fun replaceMutation(holder: MutationHolder, lockOwner: LockOwner) {
            val ref = holder.currentMutation
            while (true) {
                val current = ref.get()
                val shouldCancel = current?.let {
                    val cmp = lockOwner.priority.compareTo(it.priority)
                    // Equal priority counts as replaceable, so a newcomer with the same priority
                    // wins. A null current owner is always replaced.
                    cmp >= 0
                } ?: true

                if (!shouldCancel) {
                    throw CancellationException("Current mutation had a higher priority")
                }

                // If another thread changed the reference after the read, the CAS fails. The loop
                // then re-reads the owner and checks priority again against the new value.
                if (ref.compareAndSet(current, lockOwner)) {
                    if (current != null) {
                        current.job.cancel(CancelCause("Mutation interrupted", 0))
                    }
                    return
                }
            }
        }
    }
}
