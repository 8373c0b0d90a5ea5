package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose's Modifier.background and tween under the minified name code in compiled form calls. */
object k3 {
    @JvmStatic
    fun q(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** tween; a null easing (bit 4 of defaults marks it omitted) is FastOutSlowInEasing. */
    @JvmStatic
    fun g0(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Any?> =
        tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)
}
