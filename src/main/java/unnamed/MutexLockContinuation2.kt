/*
 * Continuation for TextClassifierHelper.classifyTextWithCache that re-enters that method with
 * itself when resumed.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation2(val host: TextClassifierHelper, completion: ContinuationImpl) :
    ContinuationImpl(completion) {

    var owner: Any? = null
    var select: Any? = null
    var mutex: Mutex? = null
    var timeoutMillis: Long = 0
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of stateBits and leaves the lower bits unchanged before re-entering.
        stateBits = stateBits or Int.MIN_VALUE
        return TextClassifierHelper.classifyTextWithCache(host, null, 0L, null, this)
    }
}
