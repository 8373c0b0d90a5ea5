/*
 * Advances a pager one page every six seconds with a 700 ms tween, looping until the calling
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

private suspend fun autoScrollEffect(
    pages: List<GitHubRepo>,
    pager: LaunchGate,
    dragging: State<Boolean>,
) {
    if (pages.size <= 1 || dragging.value) return
    while (true) {
        delay(6000L)
        // Skip the tick while a scroll is already in progress.
        if (pager.scrollState.isScrollInProgress()) continue
        // Wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
        val next = ((pager.scrollPosition.currentPage as MutableIntValue).intValue + 1) % pages.size
        val spec = tween(700, easing = SlideEasing)
        pager.animateToPage(next, animationSpec = spec)
    }
}
