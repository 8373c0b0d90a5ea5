package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CancellationException

/**
 * Returns [initialVelocity] unchanged unless its magnitude exceeds 1; otherwise runs the decay
 * animation from it and returns the value left by [ArgumentLambda], or the state's velocity when
 * the animation is cancelled.
 */
internal suspend fun scaleClampLambda(initialVelocity: Float, mapping: RepoSourceMapping, scope: AnimationScope): Float {
    // A magnitude of 1 or less, or NaN, skips the animation and is returned unchanged.
    if (!(abs(initialVelocity) > 1.0f)) return initialVelocity
    val remaining = Ref.FloatRef()
    remaining.element = initialVelocity
    val lastValue = Ref.FloatRef()
    val state = ComposeRuntime.createAnimationState(0f, initialVelocity, 28)
    try {
        val decay = mapping.decay
        val block = ArgumentLambda(lastValue, scope, remaining, mapping)
        AnimateUtils.animateDecay(state, decay, false, block)
    } catch (cancellation: CancellationException) {
        // On cancellation, the state's current velocity replaces whatever the block left.
        remaining.element = (state.velocity as Number).toFloat()
    }
    return remaining.element
}
