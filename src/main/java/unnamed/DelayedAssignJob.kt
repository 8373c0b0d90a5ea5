/*
 * After a fixed delay, it emits the item on the bus, then stores it as the target's primary item
 * when mode is 0, else as its secondary item.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedAssignJob(private val mode: Int, private val source: EventBus, private val item: DelayedItem, private val target: RecognitionNode) {
    suspend fun run() {
        delay(DelayConstants.delayMillis)
        source.emitEvent(item)
        if (mode == 0) target.primaryItem = item else target.secondaryItem = item
    }
}
