/*
 * Animates a list scroll to an item. A far off-screen target is first reached by jumping one
 * screen short of it, and the remaining offset plus a bias is then animated frame by frame.
 */
package unnamed

import kotlin.math.abs
import kotlin.jvm.internal.Ref

internal class ScrollToPositionAnimation(
    private val listState: ItemFactory,
    private val targetIndex: Int,
    private val offsetBias: Float,
    private val spec: AnimationSpec,
) {
    suspend fun run(scope: AnimationScope) {
        val probe = ProbeAttempt(scope, listState, 1)
        val targetKey = listState.keyAt(targetIndex)
        listState.keyState.setKey(targetKey)
        Defaults.defaults
        val direction = targetIndex > listState.firstIndex
        val visibleCount = probe.lastVisibleIndex() - listState.firstIndex + 1
        if ((direction && targetIndex > probe.lastVisibleIndex() || !direction && targetIndex < listState.firstIndex) && abs(targetIndex - listState.firstIndex) >= 3) {
            // For example, with first index 10, last visible 14 (five visible) and target 30, the
            // list jumps to 25.
            val jumpIndex = if (direction) {
                (targetIndex - visibleCount).coerceAtLeast(listState.firstIndex)
            } else {
                (targetIndex + visibleCount).coerceAtMost(listState.firstIndex)
            }
            probe.scrollTo(jumpIndex)
        }
        val targetOffset = probe.offsetOf(targetIndex)
        // Each frame scrolls only by the change since the previous value, so the steps add up to
        // the animated distance.
        val previous = Ref.FloatRef()
        AnimateUtils.animate(0.0f, targetOffset + offsetBias, 0.0f, spec) { value ->
            probe.scrollBy(value - previous.element)
            previous.element = value
        }
    }
}
