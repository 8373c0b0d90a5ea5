/*
 * invokeSuspend stores the resumption result, sets the sign bit of labelBits and re-enters
 * buildDescriptor with null arguments and this object. Its fields first, second and result then
 * stay available to that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for DescriptorFactory.buildDescriptor.
class SuspendContinuation3(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var first: CoroutineHost? = null
    var second: DispatchTarget? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelBits = this.labelBits or Integer.MIN_VALUE
        return DescriptorFactory.buildDescriptor(null, null, this)
    }
}
