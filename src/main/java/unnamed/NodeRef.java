/*
 * Mutable holder pairing a fixed TableNode with a changeable count and an untyped slotTable
 * object.
 */
package unnamed;

public final class NodeRef {
    public int count;
    public final TableNode nodeIndex;
    public Object slotTable;

    public NodeRef(TableNode nodeIndex, int count, Object slotTable) {
        this.nodeIndex = nodeIndex;
        this.count = count;
        this.slotTable = slotTable;
    }
}
