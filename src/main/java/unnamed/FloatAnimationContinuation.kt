/*
 * Resumes a suspended AnimationHelpers.animate call: it stores the resumed result, marks the
 * label, and calls animate again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FloatAnimationContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null

    var stateLabel = 0

    var progressRef: Ref.FloatRef? = null

    var progress: Float = 0f

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of the label while keeping its low bits, so any earlier state number
        // survives.
        this.stateLabel = stateLabel or Integer.MIN_VALUE
        // Every argument except the continuation is null or zero here.
        return AnimationHelpers.animate(null, null, 0.0f, null, null, (this as Continuation<*>))
    }
}
