/*
 * Continuation that keeps saved values and a label for AppListFlow.collect across suspensions. On
 * resume it records the result, sets the sign bit of label and calls collect again with a null
 * first argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class StateMachineContinuation5(
    private val owner: AppListFlow,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    internal var savedInt = 0
    internal var savedObject0: Any? = null
    internal var savedObject1: Any? = null
    internal var savedObject2: Any? = null
    internal var label = 0
    internal var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return owner.collect(null, this)
    }
}
