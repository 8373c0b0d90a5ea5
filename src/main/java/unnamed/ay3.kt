package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideIn
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** A slide-in (compose-animation's Slide, as slideIn builds it) under the minified name code in compiled form builds it by. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ay3(offset: (IntSize) -> IntOffset, spec: FiniteAnimationSpec<*>): EnterTransition =
    slideIn(spec as FiniteAnimationSpec<IntOffset>, offset)
