/*
 * Wraps content in a Box whose horizontal scale is driven by the transition, so the content is
 * drawn at full width only while the transition settles on targetState. Only scaleX is set, so
 * height never animates.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Animated scale container: full size while [transition] is in [targetState], zero otherwise.
 */
@Composable
internal fun <T> AnimatedScaleContent(
    transition: Transition<T>,
    animationSpec: FiniteAnimationSpec<Float>,
    targetState: T,
    content: @Composable (T) -> Unit,
) {
    val animatedScale by transition.animateFloat(transitionSpec = { animationSpec }) {
        // Evaluated for each state of the transition: a move from another state into targetState
        // animates 0 to 1 under animationSpec, and a move away animates 1 to 0.
        if (it == targetState) 1f else 0f
    }

    Box(
        modifier = Modifier.graphicsLayer { scaleX = animatedScale },
    ) {
        content(targetState)
    }
}
