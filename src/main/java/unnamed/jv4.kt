package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** compose-animation's AnimatedVisibility under the minified name code in compiled form calls. */
@Suppress("UNUSED_PARAMETER")
object jv4 {
    /**
     * [VisibilityAnimations.animatedVisibility] with every argument given: a null label (bit 16 of
     * defaults marks it omitted) is AnimatedVisibility's own.
     */
    @JvmStatic
    fun c(
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = VisibilityAnimations.animatedVisibility(visible, modifier, enter, exit, label ?: "AnimatedVisibility", content, composer, changed, 0)
}
