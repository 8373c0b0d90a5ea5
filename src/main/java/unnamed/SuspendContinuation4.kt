/*
 * Holds the resume state for SuspendCalls.perform. On resume it stores the result, sets label's
 * sign bit, then calls perform with two null arguments and this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation4(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return SuspendCalls.perform(null, null, this)
    }
}
