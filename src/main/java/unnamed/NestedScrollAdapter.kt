/*
 * Drives a MenuState offset from nested scrolling. Upward pre-scroll and any remaining post-scroll
 * snap the offset straight to a clamped target. Flings are passed to state.fling. Offsets and
 * velocities arrive packed in Longs, with y in the low 32 bits.
 */
package unnamed

class NestedScrollAdapter(
    val state: MenuState,
    val scope: Constraints,
) : NestedScrollConnection {

    override fun onPreScroll(source: Int, available: Long): Long {
        // Unpacks the y component from the low 32 bits; this local shadows the packed parameter.
        val available = Float.fromBits((available and 0xffffffffL).toInt())
        if (available < 0f && source == 1) {
            val metrics = state.metrics
            val target = metrics.clampOffset(available)
            val current = metrics.currentOffset()
            // Consumption is the distance actually moved: with current 100 and clampOffset giving
            // 70, y consumed is -30.
            val consumed = target - current

            AnimationUtils.snapTo(metrics.offsetAnimation, target)
            return consumed.toPackedVelocity()
        }
        return 0L
    }

    override suspend fun onPreFling(available: Long): Velocity {
        val velocity = Velocity(available).y

        val metrics = state.metrics
        val currentOffset = metrics.currentOffset()
        val maxPx = metrics.bounds().maxOffset

        // Pre-fling takes the whole velocity only when it is negative and the offset is still
        // beyond maxOffset; otherwise it consumes nothing, so the child flings first.
        return if (velocity < 0f && currentOffset > maxPx) {
            state.fling(scope, velocity)
            Velocity(available)
        } else {
            Velocity(0L)
        }
    }

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
        val available = Float.fromBits((available and 0xffffffffL).toInt())
        // Any nonzero remainder is applied here, in either direction, after the child has
        // scrolled.
        if (source == 1 && available != 0f) {
            val metrics = state.metrics
            val target = metrics.clampOffset(available)
            val current = metrics.currentOffset()
            val consumed = target - current

            AnimationUtils.snapTo(metrics.offsetAnimation, target)
            return consumed.toPackedVelocity()
        }
        return 0L
    }

    override suspend fun onPostFling(consumed: Long, available: Long): Velocity {
        val consumeResult =
            state.fling(scope, Velocity(available).y)

        // Passes consumed x through unchanged and uses fling's return value as y.
        return Velocity(packFloats(Velocity(consumed).x, consumeResult))
    }

    // Packs the value as the low (y) half, with a zero high (x) half.
    fun Float.toPackedVelocity(): Long =
        (0f.toRawBits().toLong() shl 32) or (toRawBits().toLong() and 0xffffffffL)
}
