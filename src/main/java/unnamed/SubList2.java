/*
 * Read-only view of a range of a ReadOnlyStringList that maps indexes by a fixed offset without
 * copying. For example, a view from 2 to 7 has offset 2 and length 5, so get(0) reads parent index
 * 2.
 */
package unnamed;

import java.util.List;

import kotlin.collections.AbstractList;

public final class SubList2 extends AbstractList implements ReadOnlyStringList {

    public final int offset;

    public final ReadOnlyStringList parent;

    public final int length;

    public SubList2(ReadOnlyStringList parent, int fromIndex, int toIndex) {
        this.parent = parent;
        this.offset = fromIndex;
        // Bounds are checked against the parent's size at construction. A parent that changes size
        // later is not re-checked.
        ArrayUtils.checkRange(fromIndex, toIndex, parent.size());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        ArrayUtils.checkIndex(index, this.length);
        return this.parent.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ArrayUtils.checkRange(fromIndex, toIndex, this.length);
        return new SubList2(this.parent, fromIndex + this.offset, this.offset + toIndex);
    }
}
