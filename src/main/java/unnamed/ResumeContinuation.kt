/*
 * On resumption, stores the result, flags the label and passes itself back to
 * Coroutines.awaitValue with null first arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class ResumeContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var ref: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the resume; the lower bits still hold the state number.
        this.label = this.label or Int.MIN_VALUE
        return Coroutines.awaitValue(null, null, this)
    }
}
