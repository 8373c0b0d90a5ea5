/*
 * Waits up to a timeout for a pointer change and classifies the gesture as drag, release or
 * cancel.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DragStateLambda(
    private val timeoutMillis: Long,
    private val lastValue: Ref.LongRef
) {
    suspend operator fun invoke(scope: TouchEventScope): DragOutcome {
        val change = DelayScheduler.schedule(scope, timeoutMillis, LongRefWriter(0, lastValue))
        // Both halves holding NaN means no position was recorded.
        if (change != null && (lastValue.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return DragOutcome.Drag
        }
        // Without a recorded change, only a release of the first pointer counts as Up, and that
        // change is consumed.
        val first = scope.node.currentEvent.changes.first()
        if (JsonFields.isReleased(first)) {
            first.consume()
            return DragOutcome.Up
        }
        return DragOutcome.Cancel
    }
}
