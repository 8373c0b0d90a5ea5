package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/** compose-animation's fadeIn, fadeOut and slideOutVertically under the minified name code in compiled form calls. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object o51 {
    /** fadeIn from transparent (bit 2 of defaults marks the initial alpha omitted). */
    @JvmStatic
    fun e(spec: FiniteAnimationSpec<*>, defaults: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    /** fadeOut to transparent (bit 2 of defaults marks the target alpha omitted). */
    @JvmStatic
    fun f(spec: FiniteAnimationSpec<*>, defaults: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    fun j(spec: FiniteAnimationSpec<*>, targetOffsetY: Function1<*, *>): ExitTransition =
        slideOutVertically(spec as FiniteAnimationSpec<IntOffset>, targetOffsetY as (Int) -> Int)
}
