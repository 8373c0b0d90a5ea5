/*
 * Watches remeasured values packed as two 32-bit halves, reading the high half for Horizontal and
 * the low half for Vertical. When the half along orientation shrinks and the anchorProvider rect
 * stops being near, it starts one anchor animation. The ScrollSpec comes from animationSpec, or
 * else from the node's local value. computeOffsetTo, isNearAnchor and computeTargetOffset all turn
 * a rect into a position through that spec's interpolate. pendingAnimation and isAnimating guard
 * against overlapping launches.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class AnchoredDragState(
    initialOrientation: Orientation,
    initialScrollController: ScrollController,
    initialReverse: Boolean,
    initialAnimationSpec: ScrollSpec?,
    initialAnchorProvider: BoundsSource
) : DragEffect(), DelegatableNode, LayoutAwareModifierNode {

    var orientation: Orientation = initialOrientation
    val scrollController: ScrollController = initialScrollController
    var reverse: Boolean = initialReverse
    var animationSpec: ScrollSpec? = initialAnimationSpec
    val anchorProvider: BoundsSource = initialAnchorProvider

    // Pending anchor requests, searched from the newest one backwards
    val anchorRequests: RequestList = RequestList(5, 0.toByte())

    /**
     * Set before launching. It blocks further launches from onRemeasured and lets
     * computeTargetOffset fall back to anchorProvider.
     */
    var pendingAnimation: Boolean = false
    /**
     * Read by onRemeasured and launchAnimation; launchAnimation reports an illegal state if it is
     * already true.
     */
    var isAnimating: Boolean = false

    /**
     * currentOffset() is read before the store, so the comparison uses the previous value. On the
     * first call that value is 0, because the initial -1 maps to 0.
     */
    override fun onRemeasured(drag: Long) {
        val oldOffset = currentOffset()
        offset = drag
        val isLeft = when (orientation) {
            Orientation.Vertical -> (oldOffset and 0xffff_ffffL).toInt() > (drag and 0xffff_ffffL).toInt()
            Orientation.Horizontal -> (oldOffset shr 32).toInt() > (drag shr 32).toInt()
        }
        if (isLeft) {
            // Delta is the shrink put back in its own half. For example, Vertical going from 300
            // to 200 gives 100 in the low half. With reverse set, delta is 0.
            val delta = if (reverse) 0L else when (orientation) {
                Orientation.Vertical -> ((oldOffset and 0xffff_ffffL).toInt() - (drag and 0xffff_ffffL).toInt()).toLong() and 0xffff_ffffL
                Orientation.Horizontal -> ((oldOffset shr 32).toInt() - (drag shr 32).toInt()).toLong() shl 32
            }
            val anchor = anchorProvider.invoke() as Rect?
            if (anchor != null && !isAnimating && !pendingAnimation &&
                isNearAnchor(anchor, oldOffset) && !isNearAnchor(anchor, delta = delta)
            ) {
                // Reached only when the anchor was near at the old value but is not near at the
                // new value once delta is subtracted from its start edge.
                pendingAnimation = true
                launchAnimation(delta)
            }
        }
    }

    /**
     * Starts AnchorAnimationTask undispatched, so it runs in the caller until its first
     * suspension. The runner uses ScrollSpecDefaults.animationSpec, not the resolved spec.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchAnimation(delta: Long) {
        val spec = animationSpec ?: NodeUtils.currentValueOf(this, ScrollSpecLocals.localSpec) as ScrollSpec
        if (isAnimating) {
            Errors.illegalState("launchAnimation called when previous animation was running")
        }
        // The spec is resolved again before its default animation is read
        animationSpec ?: NodeUtils.currentValueOf(this, ScrollSpecLocals.localSpec) as ScrollSpec
        val animation = AnimationRunner(ScrollSpecDefaults.animationSpec)
        coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = AnchorAnimationTask(this, animation, spec, delta, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Returns float bits with only the orientation's half filled and the other half set to 0f.
     * Example: Vertical with top 120, bottom 170 and delta 100 gives interpolate(20, 50, the low
     * half of toSize(offset) read as a float).
     */
    fun computeOffsetTo(anchor: Rect, offset: Long, delta: Long): Long {
        val size = NodeUtils.toSize(offset)
        return when (orientation) {
            Orientation.Vertical -> {
                val spec = animationSpec ?: NodeUtils.currentValueOf(this, ScrollSpecLocals.localSpec) as ScrollSpec
                val anchorY1 = anchor.top
                val anchorY2 = anchor.bottom
                val anchorY = spec.interpolate(
                    anchorY1 - (delta and 0xffff_ffffL).toInt(),
                    anchorY2 - anchorY1,
                    Float.fromBits((size and 0xffff_ffffL).toInt())
                )
                (0f.toRawBits().toLong() shl 32) or (anchorY.toRawBits().toLong() and 0xffff_ffffL)
            }
            Orientation.Horizontal -> {
                val spec = animationSpec ?: NodeUtils.currentValueOf(this, ScrollSpecLocals.localSpec) as ScrollSpec
                val anchorX1 = anchor.left
                val anchorX2 = anchor.right
                val anchorX = spec.interpolate(
                    anchorX1 - (delta shr 32).toInt(),
                    anchorX2 - anchorX1,
                    Float.fromBits((size shr 32).toInt())
                )
                (anchorX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffff_ffffL)
            }
        }
    }

    /**
     * computeOffsetTo always leaves one half at 0f, so only the orientation's axis decides, with a
     * tolerance of 0.5.
     */
    fun isNearAnchor(anchor: Rect, offset: Long = currentOffset(), delta: Long = 0L): Boolean {
        val distance = computeOffsetTo(anchor, offset, delta)
        return abs(Float.fromBits((distance shr 32).toInt())) <= 0.5f &&
            abs(Float.fromBits((distance and 0xFFFFFFFFL).toInt())) <= 0.5f
    }

    fun currentOffset(): Long {
        val offset = offset
        return if (PackedSize.areEqual(offset, -1L)) 0L else offset
    }

    override fun shouldAutoInvalidate(): Boolean = false

    var offset = -1L

    companion object {
        @JvmStatic
        fun computeTargetOffset(node: AnchoredDragState, spec: ScrollSpec, offset: Long): Float {
            val offsetVelocity = node.offset
            val requests = node.anchorRequests.vector as ObjectVector
            var index = requests.size - 1
            val anchors = requests.content
            var target: Rect? = null
            if (index < anchors.size) {
                while (index >= 0) {
                    val rect = (anchors[index] as AnchorRequest).boundsProvider.invoke() as Rect?
                    if (rect != null) {
                        val rectSize = rect.size
                        val viewport = NodeUtils.toSize(node.currentOffset())
                        val comparison = when (node.orientation) {
                            Orientation.Vertical -> Float.fromBits((rectSize and 0xFFFFFFFFL).toInt())
                                .compareTo(Float.fromBits((viewport and 0xFFFFFFFFL).toInt()))
                            Orientation.Horizontal -> Float.fromBits((rectSize shr 32).toInt())
                                .compareTo(Float.fromBits((viewport shr 32).toInt()))
                        }
                        if (comparison > 0) {
                            target = target ?: rect
                            break
                        }
                        target = rect
                    }
                    index--
                }
            }
            // With no request rect, anchorProvider is asked only while pendingAnimation is set;
            // otherwise the result is 0.
            if (target == null) {
                val fallback = if (node.pendingAnimation) node.anchorProvider.invoke() as Rect? else null
                if (fallback == null) {
                    return 0f
                }
                target = fallback
            }
            val size = NodeUtils.toSize(offsetVelocity)
            return when (node.orientation) {
                Orientation.Vertical -> {
                    val top = target.top
                    spec.interpolate(
                        top - (offset and 0xFFFFFFFFL).toInt(),
                        target.bottom - top,
                        Float.fromBits((size and 0xFFFFFFFFL).toInt())
                    )
                }
                Orientation.Horizontal -> {
                    val left = target.left
                    spec.interpolate(
                        left - (offset shr 32).toInt(),
                        target.right - left,
                        Float.fromBits((size shr 32).toInt())
                    )
                }
            }
        }
    }
}
