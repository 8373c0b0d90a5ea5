/*
 * Continuation for the suspending emit of ValueMappingCollector: on resumption it stores the
 * result, sets the top bit of labelBits, and calls emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation2(
    val owner: ValueMappingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds the last resumption result.
     */
    var result: Result<Any?> = Result.success(null)
    var labelBits = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        // Re-enter emit with this continuation so it resumes from the saved label
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
