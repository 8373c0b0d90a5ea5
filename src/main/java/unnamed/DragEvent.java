/*
 * Routes one scroll delta through an optional overscroll target and returns how much of it was
 * used, as a packed offset whose high 32 bits hold x and low 32 bits hold y as float bits. Without
 * a target, or when dispatch is off, the state's performScroll gets the whole delta. Otherwise a
 * stretched edge whose side matches the delta's sign takes its part first. The rest goes to the
 * state's scrollFunction. What that leaves can pull edges for source 1, and matching active edges
 * are released.
 */
package unnamed;

import android.widget.EdgeEffect;

import kotlin.jvm.functions.Function1;

public final class DragEvent {

    /**
     * Supplies the target, scroll function and scope, and receives the latest source on every
     * call.
     */
    public final SwipeState state;

    public DragEvent(SwipeState state) {
        this.state = state;
    }
    /**
     * source is stored before anything else, so source1 below and any later reader of
     * latestScrollSource see this call's value.
     */
    public final long onScroll(int source, long delta) {
        SwipeState swipe = this.state;
        swipe.latestScrollSource = source;
        TargetNode widget = swipe.overscrollEffect;
        // Fallback path: performScroll gets the whole delta with the state's scrollScope, and no
        // edge is touched.
        if (widget == null || !swipe.shouldDispatchOverscroll()) {
            return swipe.performScroll(swipe.scrollScope, delta, source);
        }
        int source1 = swipe.latestScrollSource;
        Function1 scrollFunction = swipe.scrollFunction;
        DeferredTarget target = (DeferredTarget) widget;
        EdgeEffectHolder edgeEffectWrapper = target.edgeEffects;
        long consumed;
        // With an empty container size the edges are skipped and the scroll function's own result
        // is returned unchanged.
        if (Size.isEmpty(target.containerSize)) {
            long performed;
            performed = ((Offset) scrollFunction.invoke(new Offset(delta))).packedValue;
            return performed;
        } else {
            // Runs while pullsPrepared is false: each edge already stretched gets a zero pull,
            // then the flag is set so later calls skip this block.
            if (!target.pullsPrepared) {
                if (EdgeEffectHolder.isStretched(edgeEffectWrapper.leftEffect)) {
                    target.pullLeft(0L);
                }
                if (EdgeEffectHolder.isStretched(edgeEffectWrapper.rightEffect)) {
                    target.pullRight(0L);
                }
                if (EdgeEffectHolder.isStretched(edgeEffectWrapper.topEffect)) {
                    target.pullTop(0L);
                }
                if (EdgeEffectHolder.isStretched(edgeEffectWrapper.bottomEffect)) {
                    target.pullBottom(0L);
                }
                target.pullsPrepared = true;
            }
            int i = OverscrollConfig.mode;
            // deltas from source 2 are scaled by 4 before pulling the edges
            float overscrollConstant = source1 == 2 ? 4.0f : 1.0f;
            // Edges see scaledDelta; their results are divided back by overscrollConstant so
            // consumed stays in the caller's units.
            long scaledDelta = Offset.times(overscrollConstant, delta);
            float overscrollLeft = 0.0f;
            float overscrollTop = 0.0f;
            // Vertical axis, low 32 bits: only one of top (stretched, dy negative) or bottom
            // (stretched, dy positive) can take part of it. The result goes into overscrollLeft,
            // which becomes the y of consumed.
            if (Float.intBitsToFloat((int) (delta & 0xffffffff)) != 0.0f) {
                if (EdgeEffectHolder.isStretched(edgeEffectWrapper.topEffect) && Float.intBitsToFloat((int) (delta & 0xffffffff)) < 0.0f) {
                    float oppositeEdgeOverscrollDistance1 = target.pullTop(scaledDelta);
                    // If the pull left the edge no longer stretched, finish() ends it at once.
                    if (!EdgeEffectHolder.isStretched(edgeEffectWrapper.topEffect)) {
                        edgeEffectWrapper.getOrCreateTopEffect().finish();
                    }
                    // A pull that used the whole scaled amount reports the original dy exactly;
                    // otherwise the part used is unscaled. With source 2, dy -10 scales to -40: a
                    // pull returning -40 gives -10, one returning -20 gives -20 / 4 = -5.
                    if (oppositeEdgeOverscrollDistance1 == Float.intBitsToFloat((int) (scaledDelta & 0xffffffff))) {
                        overscrollLeft = Float.intBitsToFloat((int) (delta & 0xffffffff));
                    } else {
                        overscrollLeft = oppositeEdgeOverscrollDistance1 / overscrollConstant;
                    }
                } else if (EdgeEffectHolder.isStretched(edgeEffectWrapper.bottomEffect) && Float.intBitsToFloat((int) (delta & 0xffffffff)) > 0.0f) {
                    float oppositeEdgeOverscrollDistance2 = target.pullBottom(scaledDelta);
                    if (!EdgeEffectHolder.isStretched(edgeEffectWrapper.bottomEffect)) {
                        edgeEffectWrapper.getOrCreateBottomEffect().finish();
                    }
                    if (oppositeEdgeOverscrollDistance2 == Float.intBitsToFloat((int) (scaledDelta & 0xffffffff))) {
                        overscrollLeft = Float.intBitsToFloat((int) (delta & 0xffffffff));
                    } else {
                        overscrollLeft = oppositeEdgeOverscrollDistance2 / overscrollConstant;
                    }
                }
            }
            // Same steps for x, the high 32 bits: left for negative dx, right for positive. The
            // result goes into overscrollTop, the x of consumed.
            if (Float.intBitsToFloat((int) (delta >> 32)) != 0.0f) {
                if (EdgeEffectHolder.isStretched(edgeEffectWrapper.leftEffect) && Float.intBitsToFloat((int) (delta >> 32)) < 0.0f) {
                    float oppositeEdgeOverscrollDistance3 = target.pullLeft(scaledDelta);
                    if (!EdgeEffectHolder.isStretched(edgeEffectWrapper.leftEffect)) {
                        edgeEffectWrapper.getOrCreateLeftEffect().finish();
                    }
                    if (oppositeEdgeOverscrollDistance3 == Float.intBitsToFloat((int) (scaledDelta >> 32))) {
                        overscrollTop = Float.intBitsToFloat((int) (delta >> 32));
                    } else {
                        overscrollTop = oppositeEdgeOverscrollDistance3 / overscrollConstant;
                    }
                } else if (EdgeEffectHolder.isStretched(edgeEffectWrapper.rightEffect) && Float.intBitsToFloat((int) (delta >> 32)) > 0.0f) {
                    float oppositeEdgeOverscrollDistance4 = target.pullRight(scaledDelta);
                    if (!EdgeEffectHolder.isStretched(edgeEffectWrapper.rightEffect)) {
                        edgeEffectWrapper.getOrCreateRightEffect().finish();
                    }
                    if (oppositeEdgeOverscrollDistance4 == Float.intBitsToFloat((int) (scaledDelta >> 32))) {
                        overscrollTop = Float.intBitsToFloat((int) (delta >> 32));
                    } else {
                        overscrollTop = oppositeEdgeOverscrollDistance4 / overscrollConstant;
                    }
                }
            }

            int consumedY = Float.floatToRawIntBits(overscrollTop);
            int consumedX = Float.floatToRawIntBits(overscrollLeft);
            // Masking the low int with 0xffffffffL keeps its sign extension from overwriting the
            // high word when y is negative.
            consumed = (long) consumedY << 32 | (consumedX & 0xffffffffL);

            // Redraw only when an edge actually took some of the delta.
            if (!Offset.equalsPacked(consumed, 0L)) {
                target.invalidateOverscroll();
            }

            // Example: delta (0, -10) with consumed (0, -5) leaves (0, -5) for the scroll
            // function. If that scrolls (0, -3), leftForParentEffects is (0, -2) and the method
            // returns (0, -8).
            long leftForPlatformToConsume = Offset.minus(delta, consumed);
            long scrollOffset = ((Offset) scrollFunction.invoke(new Offset(leftForPlatformToConsume))).packedValue;
            long leftForParentEffects = Offset.minus(leftForPlatformToConsume, scrollOffset);

            float consumeX = Float.intBitsToFloat((int) (leftForPlatformToConsume >> 32));
            float consumeY = Float.intBitsToFloat((int) (leftForPlatformToConsume & 0xffffffff));
            boolean consumed2;
            // If the scroll function got something and did move while any edge is still stretched,
            // animateToRelease is started.
            if (consumeX != 0.0f || consumeY != 0.0f) {
                float leftX = Float.intBitsToFloat((int) (scrollOffset >> 32));
                float leftY = Float.intBitsToFloat((int) (scrollOffset & 0xffffffff));
                if (leftX != 0.0f || leftY != 0.0f) {
                    consumed2 = EdgeEffectHolder.isStretched(edgeEffectWrapper.leftEffect) || EdgeEffectHolder.isStretched(edgeEffectWrapper.topEffect) || EdgeEffectHolder.isStretched(edgeEffectWrapper.rightEffect) || EdgeEffectHolder.isStretched(edgeEffectWrapper.bottomEffect);
                } else {
                    consumed2 = false;
                }
                if (consumed2) {
                    target.animateToRelease();
                }
            }

            boolean consumedByPrePointerConsumptionX = false;
            // Only for source 1, the part the scroll function did not use pulls edges, each axis
            // with a dead zone of 0.5. dx 2.0 pulls left, dx -2.0 pulls right, dx 0.3 does
            // nothing; positive dy pulls top, negative dy pulls bottom.
            if (source1 == 1) {
                float mouse1 = Float.intBitsToFloat((int) (leftForParentEffects >> 32));
                if (mouse1 > 0.5f) {
                    target.pullLeft(leftForParentEffects);
                    consumedByPrePointerConsumptionX = true;
                } else if (mouse1 < -0.5f) {

                    target.pullRight(leftForParentEffects);
                    consumedByPrePointerConsumptionX = true;
                }
                mouse1 = Float.intBitsToFloat((int) (leftForParentEffects & 0xffffffff));
                if (mouse1 > 0.5f) {
                    target.pullTop(leftForParentEffects);
                    consumedByPrePointerConsumptionX = true;
                } else if (mouse1 < -0.5f) {

                    target.pullBottom(leftForParentEffects);
                    consumedByPrePointerConsumptionX = true;
                }
            }

            // If any delta reached the scroll function, each active edge whose side matches the
            // delta's sign is released. The flag records whether any of them is still active
            // afterwards.
            if (!Offset.equalsPacked(leftForPlatformToConsume, 0L)) {
                boolean xOverscrollRendered = false;
                if (EdgeEffectHolder.isActive(edgeEffectWrapper.leftEffect) && Float.intBitsToFloat((int) (delta >> 32)) < 0.0f) {
                    EdgeEffect edgeEffectt = edgeEffectWrapper.getOrCreateLeftEffect();
                    float v = Float.intBitsToFloat((int) (delta >> 32));
                    releaseEdge(edgeEffectt, v);
                    xOverscrollRendered = EdgeEffectHolder.isActive(edgeEffectWrapper.leftEffect);
                }
                if (EdgeEffectHolder.isActive(edgeEffectWrapper.rightEffect) && Float.intBitsToFloat((int) (delta >> 32)) > 0.0f) {
                    EdgeEffect edgeEffectt = edgeEffectWrapper.getOrCreateRightEffect();
                    float v = Float.intBitsToFloat((int) (delta >> 32));
                    releaseEdge(edgeEffectt, v);
                    xOverscrollRendered = xOverscrollRendered || EdgeEffectHolder.isActive(edgeEffectWrapper.rightEffect);
                }
                if (EdgeEffectHolder.isActive(edgeEffectWrapper.topEffect) && Float.intBitsToFloat((int) (delta & 0xffffffff)) < 0.0f) {
                    EdgeEffect edgeEffectt = edgeEffectWrapper.getOrCreateTopEffect();
                    float v = Float.intBitsToFloat((int) (delta & 0xffffffff));
                    releaseEdge(edgeEffectt, v);
                    xOverscrollRendered = xOverscrollRendered || EdgeEffectHolder.isActive(edgeEffectWrapper.topEffect);
                }
                if (EdgeEffectHolder.isActive(edgeEffectWrapper.bottomEffect) && Float.intBitsToFloat((int) (delta & 0xffffffff)) > 0.0f) {
                    EdgeEffect edgeEffectt = edgeEffectWrapper.getOrCreateBottomEffect();
                    float v = Float.intBitsToFloat((int) (delta & 0xffffffff));
                    releaseEdge(edgeEffectt, v);
                    xOverscrollRendered = xOverscrollRendered || EdgeEffectHolder.isActive(edgeEffectWrapper.bottomEffect);
                }
                consumedByPrePointerConsumptionX = xOverscrollRendered || consumedByPrePointerConsumptionX;
            }
            // One invalidation covers both the source 1 pulls and the edges still active after
            // release.
            if (consumedByPrePointerConsumptionX) {
                target.invalidateOverscroll();
            }

            // Total used is what the edges absorbed plus what the scroll function reported;
            // leftForParentEffects is not included.
            long yPlatform = Offset.plus(consumed, scrollOffset);
            return yPlatform;
        }
    }

    // threshold effects only release once the accumulated distance exceeds their threshold
    private void releaseEdge(EdgeEffect edgeEffect, float deltaDistance) {
        // Signed deltas add up, so moves in opposite directions cancel. With threshold 10, deltas
        // -6 then -6 reach |-12| > 10 and release on the second call. Plain EdgeEffects release on
        // every call.
        if (edgeEffect instanceof ThresholdEdgeEffect) {
            ThresholdEdgeEffect thresholdEffect = (ThresholdEdgeEffect) edgeEffect;
            if (Math.abs(thresholdEffect.accumulatedDistance += deltaDistance) > thresholdEffect.releaseThreshold) {
                thresholdEffect.onRelease();
            }
        } else {
            edgeEffect.onRelease();
        }
    }
}
