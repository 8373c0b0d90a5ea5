/*
 * Keeps the resume result and state bits of a suspended ReleaseLoader.loadState call and re-enters
 * loadState when resumed.
 */
package unnamed

class LoadStateContinuation {
    var source: CoroutineHost? = null
    var target: ReleaseCache? = null
    var changed: kotlin.jvm.internal.Ref.BooleanRef? = null
    var resumeResult: Any? = null
    var stateBits: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        resumeResult = result
        stateBits = stateBits or Int.MIN_VALUE
        return ReleaseLoader.loadState(null, null, null, null)
    }
}
