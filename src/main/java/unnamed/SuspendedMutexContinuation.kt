/*
 * A continuation for GuardedStore.runLocked with fields for the last result, a mutex, a store and
 * an integer state. On resume it saves the result, sets the sign bit of state and calls runLocked
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class SuspendedMutexContinuation(
    val owner: GuardedStore,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var mutex: Mutex? = null
    var counter: GuardedStore? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit and keeps the low bits, so a state of 2
        // becomes Int.MIN_VALUE + 2.
        state = state or Int.MIN_VALUE
        return GuardedStore.runLocked(owner, this)
    }
}
