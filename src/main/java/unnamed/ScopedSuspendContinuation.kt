/*
 * A continuation that keeps node, state and label for Coroutines.runSuspend across suspension;
 * when resumed, it stores the result value, sets the top bit of label and calls runSuspend again
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ScopedSuspendContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var node: CoroutineHost? = null

    public var state: DispatchTarget? = null

    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the Result's raw value without unwrapping or rethrowing a failure.
        this.result = result.value
        this.label = this.label or 0x80000000.toInt()
        return Coroutines.runSuspend(null, null, this)
    }
}
