package unnamed

import kotlin.jvm.internal.Ref

/**
 * Runs [animation] on a [ScopeAdapter] built from [source] and the lambda's scope,
 * storing the resulting float in [target].
 */
internal fun animateFloatLambda(
    target: Ref.FloatRef,
    animation: FloatAnimation,
    source: AnimationSource,
    duration: Float
): suspend (AnimationScope, AnimationArgument) -> Unit = { scope, _ ->
    target.element = animation.animate(ScopeAdapter(2, source, scope), duration)
}
