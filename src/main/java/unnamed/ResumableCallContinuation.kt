@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation of [LockedUpdater.updateData]; holds the state kept across its suspension points. */
class ResumableCallContinuation(
    @JvmField val target: LockedUpdater,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var suspendFlags = 0 // state label; the high bit marks a resumed call.
    @JvmField var argument: Any? = null
    @JvmField var argument2: Any? = null
    @JvmField var argument3: Any? = null
    @JvmField var resultRef: Ref.ObjectRef<Any?>? = null
    @JvmField var owner: CounterOwner? = null
    @JvmField var resumeValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so updateData can read the outcome of the suspended call.
        resumeValue = result
        // The high bit marks a resumption for updateData; the low bits still hold the state label.
        suspendFlags = suspendFlags or Int.MIN_VALUE
        return target.updateData(null, this)
    }
}
