package unnamed

import kotlin.jvm.internal.Ref

/**
 * Animates from 0 to the height [resolver] gives for [target], using the
 * default animation spec.
 */
internal suspend fun HeightScope.animateHeight(resolver: HeightResolver, target: Long, animatedPx: Ref.FloatRef) {
    val targetPx = resolver.heightFor(target)
    // Only the consumed part of each step is added, so a step the resolver only partly consumes
    // carries its remainder into the next frame's delta.
    animate(0f, targetPx, 0f, animationSpec()) { value, _ ->
        animatedPx.element += resolver.consume(this, value - animatedPx.element)
    }
}
