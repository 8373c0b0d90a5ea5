/*
 * Holds state for a suspended EmitHandler.emit call. On resume it stores the result value, sets
 * the sign bit of label and calls emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.Job

class EmitContinuation3(
    val failedUploads: EmitHandler,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {

    var lastValue: Any? = null
    var job: Job? = null

    var value: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        label = label or Integer.MIN_VALUE
        return failedUploads.emit(null, this)
    }
}
