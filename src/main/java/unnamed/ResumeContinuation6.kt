/*
 * A continuation frame that stores the resumed value, sets the sign bit of label to mark the frame
 * as resumed, and calls Coroutines.resume again with itself. The owner and label fields let the
 * resumed call pick up where it left off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation6(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var owner: CoroutineHost? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return Coroutines.resume(null, this)
    }
}
