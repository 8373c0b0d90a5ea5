/*
 * A node that can run a suspending fling within a DragScope.
 */
package unnamed

public interface SuspendScroller : AttachedNode {
    public suspend fun fling(dragScope: DragScope, task: MultiTaskFunction): Any?
}
