/*
 * Continuation for ContinuationOwner.step: on resume it stores the outcome in resumeValue, sets
 * the top bit of resumeLabel and re-enters step with itself. Its other fields are not written
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepContinuation(
    val owner: ContinuationOwner,
    completion: ContinuationImpl
) :
    ContinuationImpl(completion) {
    var source: ContinuationOwner? = null
    var sourceResult: Any? = null
    var stepResult: Any? = null
    var state: StepState? = null
    var resumeValue: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.resumeValue = outcome.value
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        return owner.step(null, this)
    }
}
