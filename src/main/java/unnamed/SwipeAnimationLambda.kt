/*
 * Runs one drag step of a swipe. The raw delta is turned into an offset on the owner's axis and
 * passed through constraints.animate. The combined position is then written back into the shared
 * LongRef.
 */
package unnamed

class SwipeAnimationLambda(
    private val owner: SwipeState,
    private val initialRef: kotlin.jvm.internal.Ref.LongRef,
    private val delta: Long
) {
    suspend operator fun invoke(receiver: DragEvent) {
        val target = owner
        val scope = ScrollScopeImpl(1, owner, receiver)
        val constraints = target.constraints
        // The old packed position is read before animating so that the update can keep its
        // off-axis coordinate.
        val initial = initialRef.element
        val e1 = target.toOffset(if (target.orientation === Orientation.Horizontal) OffsetMath.horizontal(delta) else OffsetMath.vertical(delta))
        val result = constraints.animate(scope, e1)
        val e2 = target.toOffset((result as Number).toFloat())
        // The trailing mask keeps the coordinate that is not on the drag axis
        initialRef.element = if (target.orientation === Orientation.Horizontal) OffsetMath.combine(initial, e2, 0.0f, 2) else OffsetMath.combine(initial, 0.0f, e2, 1)
    }
}
