/*
 * Records a resume result and state flags, then re-enters DataStore.awaitDeferred with the outer
 * store.
 */
package unnamed

class DeferredContinuation(
    private val outer: DataStore
) {
    var value: Any? = null
    var session: DataStore? = null
    var deferred: kotlinx.coroutines.CompletableDeferred<*>? = null
    var resumeResult: Any? = null
    var stateBits: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        resumeResult = result
        // Sets the sign bit of stateBits before re-entering.
        stateBits = stateBits or Int.MIN_VALUE
        return DataStore.awaitDeferred(outer, null)
    }
}
