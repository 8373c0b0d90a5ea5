package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * The tabs' switch animation (the route host's tab content), as FunctionDispatcher's kind 11 builds
 * it on compose-animation: to SEARCH the page rises in (420 ms) and fades in (360 ms) while the old
 * one rises out (380 ms) and fades (300 ms); leaving SEARCH it comes down, the old one dropping by a
 * quarter; between other tabs a later tab slides in from the right (280 ms, fade 200 ms) and the
 * old one out to the left (fade 160 ms), an earlier tab the other way. The search moves' easings
 * and offsets are named by classes no file holds (SlideEasing, FadeEasing, SlideFraction); they
 * are taken as material's standard curves and the quarter offset of the move leaving SEARCH.
 */
class TransitionLambda(private val kind: Int) : (AnimatedContentTransitionScope<MainDestination>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<MainDestination>): ContentTransform {
        val toSearch = scope.targetState == MainDestination.SEARCH
        val fromSearch = scope.initialState == MainDestination.SEARCH
        return when {
            toSearch ->
                (slideInVertically(tween(420, easing = FastOutSlowInEasing)) { it / 4 } +
                    fadeIn(tween(360, easing = LinearOutSlowInEasing))) togetherWith
                    (slideOutVertically(tween(380, easing = LinearOutSlowInEasing)) { -it / 4 } +
                        fadeOut(tween(300, easing = LinearOutSlowInEasing)))
            fromSearch ->
                (slideInVertically(tween(420, easing = FastOutSlowInEasing)) { -it / 4 } +
                    fadeIn(tween(360, easing = LinearOutSlowInEasing))) togetherWith
                    (slideOutVertically(tween(380, easing = LinearOutSlowInEasing)) { it / 4 } +
                        fadeOut(tween(300, easing = LinearOutSlowInEasing)))
            scope.targetState.ordinal > scope.initialState.ordinal ->
                (slideInHorizontally(tween(280)) { it } + fadeIn(tween(200))) togetherWith
                    (slideOutHorizontally(tween(280)) { -it } + fadeOut(tween(160)))
            else ->
                (slideInHorizontally(tween(280)) { -it } + fadeIn(tween(200))) togetherWith
                    (slideOutHorizontally(tween(280)) { it } + fadeOut(tween(160)))
        }
    }
}
