/*
 * Holds an alpha value paired with a Compose EnterTransition.
 */
package unnamed

import androidx.compose.animation.EnterTransition

data class Fade(val alpha: Float, val animationSpec: EnterTransition)
