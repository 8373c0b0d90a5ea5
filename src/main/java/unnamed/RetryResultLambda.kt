/*
 * Suspending step whose mode picks between loading a result paired with the flag and building an
 * item event from a fetched value.
 */
package unnamed

class RetryResultLambda(
    private val owner: CounterOwner,
    private val attempt: Int,
    private val mode: Int
){
    suspend operator fun invoke(p : Boolean): Any? {
        return when (mode) {
            0 -> {
                val result = try {
                    owner.loadResult(p)
                } catch (t: Throwable) {
                    // When p is true the attempt number comes from the owner's retry counter,
                    // otherwise from the fixed attempt.
                    val attemptNumber = if(p) owner.retryCounter().getCount() else attempt
                    ErrorResult(attemptNumber, t)
                }
                Pair(result, p)
            }

            else -> {
                val value = owner.fetchValue()
                val count = if(p) owner.retryCounter().getCount() else attempt
                ItemEvent(
                    value?.hashCode() ?: 0,
                    count,
                    value)
            }
        }
    }
}
