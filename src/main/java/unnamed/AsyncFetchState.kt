/*
 * Implements AsyncFetcher by holding paging measures, a ready flag and an event bus, and
 * forwarding scale adjustment, readiness and result fetching to a FetchDelegate built around an
 * EventListener that wraps this instance. canCancel and canRetry instead read derived states, each
 * computed from this object by a FetchStateCondition.
 */
package unnamed

class AsyncFetchState(initialSize: Int) : AsyncFetcher {
    val pageSize = PagerMeasure(initialSize)
    val offset = PagerMeasure(0)
    val velocity = PagerMeasure(0)
    val ready = StateFactory.mutableState(false)
    val bus = EventBus()
    val maxRetries = PagerMeasure(Int.MAX_VALUE)
    val fetcher = FetchDelegate(EventListener(24, this))
    var scale = 0f
    val canRetryState: StateHolder2 = StateFactory.derivedState(FetchStateCondition(this, 1))
    val canCancelState: StateHolder2 = StateFactory.derivedState(FetchStateCondition(this, 0))

    companion object {
        val saver = SavedStateHolder(2, SemanticsMergeFunction(3), RestoreFunction(17))
    }

    override fun canCancel(): Boolean {
        // The derived value is cast to Boolean, so a condition that yields any other type throws
        // ClassCastException here.
        return canCancelState.getValue() as Boolean
    }

    override fun canRetry(): Boolean {
        return canRetryState.getValue() as Boolean
    }

    override fun adjustScale(factor: Float): Float {
        return fetcher.adjustScale(factor)
    }

    override fun isReady(): Boolean {
        return fetcher.isReady()
    }

    override suspend fun fetchResult(function: Dispatcher, context: Function2<Any?, Any?, Any?>) {
        return fetcher.fetchResult(function, context)
    }
}
