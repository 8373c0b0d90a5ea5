package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically as slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Enter and exit transitions of compose-animation for code in compiled form. Each takes its
 * animation spec; defaults marks the other parameters as omitted, and they keep their defaults.
 */
object TransitionDefaults {
    @JvmStatic
    fun expandVertically(spec: FiniteAnimationSpec<IntSize>, defaults: Int): EnterTransition = expandVertically(spec)

    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition = fadeIn(spec)

    /** Slides out vertically by the offset targetOffsetY gives for the full height. */
    @JvmStatic
    fun slideOutVertically(spec: FiniteAnimationSpec<IntOffset>, targetOffsetY: (Int) -> Int): ExitTransition =
        slideOut(spec, targetOffsetY)

    @JvmStatic
    fun shrinkVertically(spec: FiniteAnimationSpec<IntSize>, defaults: Int): ExitTransition = shrinkVertically(spec)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>, defaults: Int): ExitTransition = fadeOut(spec)
}
