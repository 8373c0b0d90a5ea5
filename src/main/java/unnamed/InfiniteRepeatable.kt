/*
 * Wraps an animation spec so it repeats forever in the given repeat mode, and passes wrapped specs
 * with zero duration to Preconditions.fail. It builds its vectorized spec by wrapping the inner
 * spec's vectorized form.
 */
package unnamed

class InfiniteRepeatable(
    val animation: AnimationSpecBase,
    val repeatMode: RepeatMode
) : AnimationSpec {
    init {
        // For a Spec, zero means minValue and maxValue are both 0; for other specs, a snap or a
        // keyframes spec lasting 0 ms counts as zero.
        val isZero = if (animation is Spec<*>) {
            animation.minValue == 0 && animation.maxValue == 0
        } else {
            animation is SnapSpec || (animation is KeyframesSpec && animation.config.durationMillis == 0)
        }
        if (isZero) {
            Preconditions.fail("Animation to be infinitely repeated cannot have a 0-duration")
        }
    }

    override fun create(converter: KeyedProviders): VectorizedAnimationSpec {
        return VectorizedInfiniteRepeatableSpec(animation.create(converter), repeatMode)
    }

    override fun equals(other: Any?): Boolean {
        return other is InfiniteRepeatable && other.animation == this.animation && other.repeatMode == this.repeatMode
    }

    override fun hashCode(): Int {
        var result = animation.hashCode()
        result = result * 31 + repeatMode.hashCode()
        return result * 31 + 0L.hashCode()
    }
}
