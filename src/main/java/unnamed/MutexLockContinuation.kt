@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class MutexLockContinuation(
    val owner: MutexHolder,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var lockOwner: MutexHolder? = null
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    /**
     * Saves the resumed value here before re-entering runLocked, which receives this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call so runLocked continues from its saved state
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return owner.runLocked(this)
    }
}
