/*
 * Saves state for a suspended DataStore.step call. On resume it stores the result and calls step
 * again on the DataStore given at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation3(curos: DataStore, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var `L$0`: DataStore? = null
    var `I$0`: Int = 0
    var result: Any? = null
    var label: Int = 0
    val narrowingCursos: DataStore = curos

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        this.label = this.label or Int.MIN_VALUE
        return this.narrowingCursos.step(this)
    }
}
