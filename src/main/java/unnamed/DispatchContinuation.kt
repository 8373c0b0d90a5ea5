/*
 * Continuation used by AndroidComposeView.dispatch: on resume it stores the outcome in result,
 * sets the top bit of resumeLabel, and calls dispatch again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DispatchContinuation(val owner: AndroidComposeView, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    public var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome.value
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        return owner.dispatch(null, this)
    }
}
