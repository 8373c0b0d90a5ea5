/*
 * Both classes are traversal callbacks that return a TraversalResult to steer the walk.
 * DragTraversalVisitor checks each attached DropTargetNode before a drag starts. DragCancelVisitor
 * ends the walk at the first node that stops traversal and records this in the shared flag.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DragTraversalVisitor(
    activeDragEvent: DragTarget,
    startNode: DropTargetNode,
    val dragNode: Ref.BooleanRef
) : (Any?) -> Any? {

    override fun invoke(node: Any?): Any? {
        node as DropTargetNode
        // A detached node's whole subtree is skipped, but the traversal continues past it.
        if (!node.isAttached) {
            return TraversalResult.SkipSubtreeAndContinueTraversal
        }

        if (node.selfTarget != null) {
            preconditionFailed("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }

        node.selfTarget = null
        dragNode.element = dragNode.element

        return TraversalResult.ContinueTraversal
    }
}

class DragCancelVisitor(val dragNode: Ref.BooleanRef) : (Any?) -> Any? {

    override fun invoke(node: Any?): Any? {
        // Clearing the shared flag tells the caller that the walk was cut short.
        if ((node as TraversedNode).stopsTraversal) {
            dragNode.element = false
            return TraversalResult.CancelTraversal
        }

        return TraversalResult.ContinueTraversal
    }
}
