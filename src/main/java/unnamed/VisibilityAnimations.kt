package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * compose-animation's AnimatedVisibility for code in compiled form; content is its composable
 * lambda, untyped as compiled code holds it. Bit 1 of defaults marks the modifier as omitted, bit 4
 * the label.
 */
object VisibilityAnimations {
    @JvmStatic
    fun animatedVisibility(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        AnimatedVisibility(
            visible,
            if (defaults and (1 shl 1) != 0) Modifier else modifier!!,
            enter,
            exit,
            if (defaults and (1 shl 4) != 0) "AnimatedVisibility" else label!!,
            content = content.asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(),
        )
    }
}
