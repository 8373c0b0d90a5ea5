/*
 * Serves as one suspend predicate for two argument types, chosen by kind. invoke casts the first
 * argument to UiEvent for kind 0 or to LifecycleState otherwise, so a mismatched argument throws
 * ClassCastException. create stores it in a fresh instance's subject, and invokeSuspend tests
 * subject once without suspending, returning the Boolean directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Checks whether an event is not an error event (kind 0) or whether a state is shut down (otherwise). */
internal class StateCheckLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * Only create sets this, and invokeSuspend casts it by kind, so its type must match that kind.
     */
    var subject: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps kind so the same test runs, and its arity is fixed at 2.
        val instance = StateCheckLambda(2, completion as Continuation<Any?>?, kind)
        instance.subject = value
        return instance as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as UiEvent, p2 as Continuation<*>) as StateCheckLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as LifecycleState, p2 as Continuation<*>) as StateCheckLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        `$result`.getOrThrow()
        return when (kind) {
            0 -> {
                val uiEvent = subject as UiEvent
                uiEvent !is ErrorEvent
            }
            else -> subject as LifecycleState == LifecycleState.ShutDown
        }
    }
}
