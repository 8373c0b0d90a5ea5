package unnamed

import androidx.compose.animation.EnterTransition

/**
 * An enter transition's parts (compose-animation's TransitionData) under the minified name code in
 * compiled form builds them by: the fade and the slide given; the size change, scale and hold it
 * passes are none (bits of defaults mark them omitted).
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun nf4(fade: EnterTransition?, slide: EnterTransition?, changeSize: Any?, scale: Any?, hold: Any?, defaults: Int): EnterTransition =
    listOfNotNull(fade, slide).fold(EnterTransition.None) { all, part -> all + part }
