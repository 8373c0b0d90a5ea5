package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith

/**
 * The nav host's transition lambdas, by kind (the group the tabs' switch, TransitionLambda kind 11,
 * belongs to): 10 is the routes' switch, AnimatedContent's own default (no file holds another);
 * 12 is the bottom bar's slide offset, its full height, so it slides in from and out to the bottom.
 */
class NavTransitions(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = if (kind == 12) value as Int else with(value as AnimatedContentTransitionScope<String>) {
        (fadeIn(tween(220, delayMillis = 90)) + scaleIn(tween(220, delayMillis = 90), initialScale = 0.92f)) togetherWith fadeOut(tween(90))
    }
}
