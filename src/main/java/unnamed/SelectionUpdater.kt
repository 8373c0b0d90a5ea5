/*
 * Loops over pointer events, reading each pass first in the main phase and then in the final
 * phase, and tracks the pressed entry through shared refs. It stops after a pass in which every
 * change was released, one was consumed or outside the bounds, or type 2 arrived.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SelectionUpdater(
    private val changed: Ref.BooleanRef,
    private val selected: Ref.ObjectRef<ItemEntry>,
    private val matched: Ref.ObjectRef<ItemEntry?>
) {
    suspend fun CoroutineHost.run() {
        while (true) {
            // Stopping is deferred: the final pass is still awaited and the selection updated first.
            var done = false
            val before = awaitEvent(DispatchTarget.Main)
            if (before.changes.all(JsonFields::isReleased)) done = true
            if (before.changes.any { candidate -> candidate.isConsumed() || JsonFields.isOutside(candidate, owner.boundsSize, touchPadding()) }) done = true
            if (before.type == 2) {
                // Type 2 is the only case that sets the shared changed flag for the caller.
                changed.element = true
                done = true
            }
            val after = awaitEvent(DispatchTarget.Final)
            if (after.changes.any(ItemEntry::isConsumed)) done = true
            if (DelayScheduler.containsPointer(before, selected.element.id)) {
                // If the selected pointer is present but no change is pressed, the loop breaks at
                // once, so matched keeps its value from the previous pass.
                selected.element = before.changes.firstOrNull(ItemEntry::pressed) ?: break
                matched.element = selected.element
            } else {
                // Matched becomes null when no change carries the selected id.
                matched.element = before.changes.firstOrNull { item -> BaseItem.sameId(item.id, selected.element.id) }
            }
            if (done) break
        }
    }
}
