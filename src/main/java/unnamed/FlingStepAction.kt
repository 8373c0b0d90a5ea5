/*
 * Called once per animation frame, this moves the shared ProbeAttempt by the change in the
 * animated value since the previous frame, kept in accumulated. A frame dismisses the request when
 * clampDelta consumes less than the delta, when the value crosses limit, or when index is reached.
 * It throws once the state is beyond its limit.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlingStepAction(
    val state: ProbeAttempt,
    val index: Int,
    val threshold: Float,
    val accumulated: Ref.FloatRef,
    val stopped: Ref.BooleanRef,
    val reverse: Boolean,
    val limit: Float,
    val countRef: Ref.IntRef,
    val maxSteps: Int,
    val failure: Ref.ObjectRef<*>
) : (RequestState) -> Unit {
    override fun invoke(request: RequestState) {
        if (!FlingLimits.isBeyondLimit(state, index)) {
            // A positive threshold caps the value and a non-positive one floors it, so with
            // threshold 300 a value of 320 becomes 300.
            val f = (if (threshold > 0f) {
                (request.valueState.value as Number)
                    .toFloat()
                    .coerceAtMost(threshold)
            } else {
                (request.valueState.value as Number)
                    .toFloat()
                    .coerceAtLeast(threshold)
            })
            val d = f - accumulated.element
            val clamped = state.clampDelta(d)
            if (!FlingLimits.isBeyondLimit(state, index) &&
                !FlingLimits.isAtStop(reverse, state, index)
            ) {
                // These differ when the state took less than d; the request ends before
                // accumulated changes.
                if (d != clamped) {
                    request.dismiss()
                    stopped.element = false
                    return
                } else {
                    accumulated.element += d
                    if (reverse) {
                        if ((request.valueState.value as Number)
                                .toFloat() > limit
                        ) {
                            request.dismiss()
                        }
                    } else if ((request.valueState.value as Number).toFloat() < -limit) {
                        request.dismiss()
                    }
                    val i = countRef.element
                    val j = maxSteps
                    // With maxSteps 10 in reverse, index 70 and firstIndex 50, the gap of 20
                    // exceeds 10, so it jumps to 60.
                    if (if (reverse) {
                            i >= 2 && index - state.firstIndex() > j
                        } else {
                            i >= 2 && state.lastIndex() - index > j
                        }
                    ) {
                        state.scrollTo(index + (if (reverse) -j else j))
                    }
                }
            }
        }
        // The early return above skips this; otherwise it snaps exactly to index.
        if (FlingLimits.isAtStop(reverse, state, index)) {
            state.scrollTo(index)
            stopped.element = false
            request.dismiss()
        } else if (FlingLimits.isBeyondLimit(state, index)) {
            throw FlowCancellationException(
                state.failureCode(index),
                failure.element as FlingConfig
            )
        }
    }
}
