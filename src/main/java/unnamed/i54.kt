package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose's AnimatedContent and composable lambdas under the minified name code in compiled form calls. */
object i54 {
    /**
     * AnimatedContent of [targetState]; a null modifier, alignment or content key takes
     * AnimatedContent's default (the bits of [defaults] mark them). [content] gets the scope and
     * the state shown, as a lowered `AnimatedContentScope.(S) -> Unit` does.
     */
    @JvmStatic
    fun <S> D(
        targetState: S,
        modifier: Modifier?,
        transitionSpec: (AnimatedContentTransitionScope<S>) -> ContentTransform,
        contentAlignment: Alignment?,
        label: String,
        contentKey: ((S) -> Any?)?,
        content: Function4<AnimatedContentScope, S, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        AnimatedContent(targetState, modifier ?: Modifier, { transitionSpec(this) }, contentAlignment ?: Alignment.TopStart,
            label, contentKey ?: { it }) { state -> content(this, state, currentComposer, 0) }
    }

    /** A composable lambda remembered under [key] ([ContentLayout.composableLambda]). */
    @JvmStatic
    fun J0(key: Int, block: Any, composer: Composer): ComposableLambda = ContentLayout.composableLambda(key, block, composer)
}
