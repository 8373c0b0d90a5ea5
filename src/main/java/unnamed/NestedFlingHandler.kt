/*
 * Routes nested scroll and fling amounts through a SwipeState, and does nothing while disabled.
 */
package unnamed

class NestedFlingHandler(
    val scrollState: SwipeState,
    var enabled: Boolean,
) : np2 {
    override fun p0(consumed: Long, available: Long, source: Int): Long {
        // Returns zero consumption while disabled or while the scrollable is already running.
        if (!enabled || scrollState.scrollable.isRunning()) return 0L
        val delta = scrollState.consume(scrollState.toFloat(available))
        val overscroll = scrollState.scrollable.settle(delta)
        return scrollState.dispatch(
            scrollState.consume(overscroll),
        )
    }

    override suspend fun u(consumed: Long, available: Long): VelocityValue {
        if (!enabled) return VelocityValue(0L)
        val offset = when {
            scrollState.isInProgress -> 0L
            else -> scrollState.animateFling(available).packed
        }
        return VelocityValue(VelocityValue.subtract(available, offset))
    }
}
