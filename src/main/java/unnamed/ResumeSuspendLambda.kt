/*
 * Single-argument suspend lambda that makes one call on its owner, chosen by kind: 0 disables it,
 * 1 refreshes it, 2 passes its current enabled value back through update, and any other kind
 * releases it. invoke treats its argument as the continuation, builds a fresh copy through create
 * and runs it at once with a success result. Every branch returns Unit without suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResumeSuspendLambda(
    @JvmField val owner: ContinuationHolder2,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(1, completion), (Any?) -> Any? {

    override fun create(completion: Continuation<*>) =
        ResumeSuspendLambda(owner,
            completion as Continuation<Any?>, kind)

    override fun invoke(p1: Any?) =
        (create(p1 as Continuation<*>) as ResumeSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
            when (kind) {
            0 -> {
                owner.enabled = false
                return Unit
            }
            1 -> {
                owner.refresh()
                return Unit
            }
            2 -> {
                owner.update(owner.enabled)
                return Unit
            }
            else -> {
                owner.release()
                return Unit
            }
        }
    }
}
