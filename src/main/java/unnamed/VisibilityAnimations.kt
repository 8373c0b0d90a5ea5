package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * compose-animation's AnimatedVisibility for code in compiled form; content is its composable
 * lambda, untyped as compiled code holds it. Bits 1 to 4 of defaults mark the modifier, the enter
 * and exit transitions and the label as omitted (AnimatedVisibility's defaults).
 */
object VisibilityAnimations {
    @JvmStatic
    fun animatedVisibility(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        AnimatedVisibility(
            visible,
            if (defaults and (1 shl 1) != 0) Modifier else modifier!!,
            if (defaults and (1 shl 2) != 0) fadeIn() + expandIn() else enter!!,
            if (defaults and (1 shl 3) != 0) shrinkOut() + fadeOut() else exit!!,
            if (defaults and (1 shl 4) != 0) "AnimatedVisibility" else label!!,
            content = content.asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(),
        )
    }
}
