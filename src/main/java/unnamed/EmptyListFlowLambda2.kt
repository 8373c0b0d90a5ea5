/*
 * Suspending three-argument lambda that emits one empty list into the FlowCollector passed as its
 * first argument and ignores the second. invoke builds a fresh instance bound to the caller's
 * continuation and starts it. invokeSuspend then runs as a two-state machine keyed by label: state
 * 0 performs the emit, and state 1 resumes after an emit that suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.flow.FlowCollector

public final class EmptyListFlowLambda2(completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only on the fresh instance that invoke creates, and cleared before emitting so the
     * lambda does not hold the collector while suspended.
     */
    private var collector: FlowCollector<Any?>? = null
    internal var label = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        val continuation = p3 as Continuation<Any?>

        val emptyListFlowLambda2 = EmptyListFlowLambda2(continuation)
        emptyListFlowLambda2.collector = collector
        return emptyListFlowLambda2.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val collector = this.collector
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val list = emptyList<Any?>()
                this.collector = null
                this.label = 1
                // Calls the suspending emit with this lambda as its continuation
                val emit = FlowCollector<Any?>::emit as (FlowCollector<Any?>?, Any?, Continuation<Any?>) -> Any?
                if (emit(collector, list, this) === suspended) {
                    return suspended
                }
            }
            // Reached when resumed after a suspended emit; rethrows any failure the emit
            // delivered.
            1 -> result.getOrThrow()
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
