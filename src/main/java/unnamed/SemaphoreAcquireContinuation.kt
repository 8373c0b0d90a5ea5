/*
 * Continuation for SemaphoreHolder.acquire. When resumed, it stores the result, sets the sign bit
 * of stateBits and calls acquire again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

class SemaphoreAcquireContinuation(val host: SemaphoreHolder, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var owner: Any? = null
    var semaphore: Semaphore? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        stateBits = stateBits or Int.MIN_VALUE
        return host.acquire(this)
    }
}
