package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Modifier.background for code in compiled form; color is a Color's packed value. tween is
 * compose-animation's tween: bit 1 of defaults marks the delay as omitted (0), bit 2 the easing
 * (FastOutSlowInEasing).
 */
object AnimationSpecs {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> = tween(
        durationMillis,
        if (defaults and (1 shl 1) != 0) 0 else delayMillis,
        if (defaults and (1 shl 2) != 0) FastOutSlowInEasing else easing!!,
    )
}
