/*
 * Holds saved state for a suspended DelayScheduler.awaitDelay call. invokeSuspend stores the
 * resumed result, sets state's sign bit and calls awaitDelay again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class TimedWaitContinuation(completion: Continuation<Any?>): ContinuationImpl(completion) {
        var source: WaitHandle? = null
        var ref: Ref.ObjectRef<Any?>? = null
        var flag: Ref.BooleanRef? = null
        var result: Any? = null
        var state: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            state = state or Int.MIN_VALUE
            return DelayScheduler.awaitDelay(null, 0L, this)
        }
    }
