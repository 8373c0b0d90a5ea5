/*
 * Implements an array-backed list that grows to size*3/2+1 when full, range-checks indices, and
 * calls ensureMutable before every change. Each add, remove and set increments modCount. EMPTY is
 * a shared zero-length instance with mutable cleared.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends GuardedList implements RandomAccess {
    public static final ObjectArrayList EMPTY;
    /**
     * Only the first size slots are elements; the slots from size up to elements.length are spare
     * capacity.
     */
    public Object[] elements;
    public int size;

    static {
        ObjectArrayList objectArrayList = new ObjectArrayList(new Object[0], 0);
        EMPTY = objectArrayList;
        // mutable is cleared only after construction. Every mutator calls ensureMutable first,
        // which guards this shared instance.
        objectArrayList.mutable = false;
    }

    /**
     * The given array is kept as is, not copied, and size must not exceed its length.
     */
    public ObjectArrayList(Object[] objArr, int i) {
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // An index equal to size appends. A negative index or one past size goes to
        // Errors.indexOutOfBounds with the index and the size.
        if (i < 0 || i > this.size) {
            Errors.indexOutOfBounds(StringBuilderHelper.concat(i, "Index:", ", Size:"), this.size);
            return;
        }
        Object[] objArr = this.elements;
        int length = objArr.length;
        int i2 = this.size;
        // With spare room, the elements from i shift one slot right in place. When full, a new
        // array is made and the two halves are copied around the gap; a size of 4 gives capacity
        // 7.
        if (i2 < length) {
            System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
        } else {
            Object[] objArr2 = new Object[(i2 * 3) / 2 + 1];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            Errors.indexOutOfBounds(StringBuilderHelper.concat(index, "Index:", ", Size:"), this.size);
        }
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // The requested capacity must hold all current elements; a smaller request goes to
        // Preconditions.fail.
        if (i >= this.size) {
            Object[] elements = Arrays.copyOf(this.elements, i);
            return new ObjectArrayList(elements, this.size);
        }
        Preconditions.fail();
        return null;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; only size drops.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, i2 - i - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        // Growth is size*3/2+1: capacity 0 becomes 1, 1 becomes 2, and 10 becomes 16.
        if (i == objArr.length) {
            this.elements = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }
}
