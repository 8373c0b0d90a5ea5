/*
 * Iterator over a chain of linked nodes starting at the map's head that also listens for node
 * removal, so iteration can continue after the current node is removed. atStart means iteration
 * starts from head on the next call, either because next() was never called or because the removed
 * current node had no predecessor. Otherwise current is the last returned node, and next() follows
 * its next link.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeRemovalListener implements Iterator {
    public boolean atStart;
    public LinkedNode current;
    public final LinkedEntryMap head;

    public NodeIterator(LinkedEntryMap linkedEntryMap) {
        this.head = linkedEntryMap;
        this.atStart = true;
    }

    @Override
    public final void onNodeRemoved(LinkedNode linkedNode) {
        LinkedNode linkedNode2 = this.current;
        if (linkedNode == linkedNode2) {
            // When the node just returned is removed, step back to its predecessor so the
            // following next() reads that predecessor's next link; with no predecessor, restart
            // from head.
            LinkedNode linkedNode3 = linkedNode2.previous;
            this.current = linkedNode3;
            this.atStart = linkedNode3 == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atStart) {
            if (this.head.head != null) {
                return true;
            }
        } else {
            LinkedNode linkedNode = this.current;
            if (linkedNode != null && linkedNode.next != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.atStart) {
            this.atStart = false;
            this.current = this.head.head;
        } else {
            LinkedNode linkedNode = this.current;
            // Once the chain is exhausted current becomes null and next() returns null.
            this.current = linkedNode != null ? linkedNode.next : null;
        }
        return this.current;
    }
}
