/*
 * Holds the saved locals and state label of a suspended ReleaseLoader.downloadFile call. On resume
 * it records the result and calls downloadFile again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DownloadContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Ref.LongRef? = null
    var `J$0`: Long = 0L
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        // Setting the sign bit of label marks this call as a resumption rather than a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return ReleaseLoader.downloadFile(null, null, null, 0, this)
    }
}
