/*
 * Keeps a growable object array whose first size slots are live. Each insertion first grows
 * storage if needed, then shifts the tail right with System.arraycopy and fills the gap. Removals
 * shift the tail left and null the freed slots so they keep no references. asList wraps the buffer
 * in one cached DelegatingList.
 */
package unnamed

import java.util.RandomAccess

class ObjectList(
    var elements: Array<Any?>,
) : RandomAccess {
    /**
     * Created on the first asList call and returned again on later calls.
     */
    var view: DelegatingList? = null
    var size: Int = 0

    /**
     * index must lie in 0..size. Inserting at size appends without copying the tail.
     */
    fun insert(
        index: Int,
        element: Any?,
    ) {
        val newSize = size + 1
        if (elements.size < newSize) grow(newSize)
        val arr = elements
        val oldSize = size

        if (index != oldSize) {
            System.arraycopy(arr, index, arr, index + 1, oldSize - index)
        }

        arr[index] = element
        size++
    }

    fun add(element: Any?) {
        val newSize = size + 1
        if (elements.size < newSize) grow(newSize)
        elements[size++] = element
    }

    /**
     * With size 3, other.size 2 and index 1, slots 1..2 move to 3..4, other's first two elements
     * land in 1..2, and size becomes 5.
     */
    fun insertBuffer(
        index: Int,
        other: ObjectList,
    ) {
        val count = other.size
        if (count == 0) return
        val newSize = size + count
        if (elements.size < newSize) grow(newSize)
        val arr = elements
        val oldSize = size
        if (index != oldSize) System.arraycopy(arr, index, arr, index + count, oldSize - index)
        System.arraycopy(other.elements, 0, arr, index, count)
        size += count
    }

    fun insertList(
        index: Int,
        list: List<Any?>,
    ) {
        if (list.isEmpty()) return
        val newSize = size + list.size
        if (elements.size < newSize) grow(newSize)
        val arr = elements
        val oldSize = size
        if (index != oldSize) System.arraycopy(arr, index, arr, index + list.size, oldSize - index)
        for (i in list.indices) arr[index + i] = list[i]
        size += list.size
    }

    fun insertCollection(
        index: Int,
        collection: Collection<Any?>,
    ): Boolean {
        if (collection.isEmpty()) return false
        val newSize = size + collection.size
        if (elements.size < newSize) grow(newSize)
        val arr = elements

        val oldSize = size
        if (index != oldSize) {
            System.arraycopy(arr, index, arr, index + collection.size, oldSize - index)
        }

        var i = 0
        // Relies on the collection yielding exactly collection.size elements while it is walked.
        for (element in collection) {
            arr[index + i++] = element
        }
        size += collection.size
        return true
    }

    fun asList(): List<Any?> {
        val currentView = view
        if (currentView != null) return currentView

        val newView = DelegatingList(1, this)
        view = newView
        return newView
    }

    fun clear() {
        for (i in 0..<size) {
            elements[i] = null
        }
        size = 0
    }

    fun contains(element: Any?): Boolean {
        for (i in 0..<size) if (elements[i] == element) return true
        return false
    }

    fun indexOf(element: Any?): Int {
        for (i in 0..<size) if (element == elements[i]) return i
        return -1
    }

    fun remove(element: Any?): Boolean {
        val i = indexOf(element)
        if (i >= 0) {
            removeAt(i)
            return true
        }
        return false
    }

    fun removeAt(index: Int): Any? {
        val arr = elements
        val old = arr[index]
        // Shifting is skipped for the last slot, and in every case the old last slot is cleared.
        if (index != size - 1) System.arraycopy(arr, index + 1, arr, index, size - (index + 1))
        arr[--size] = null
        return old
    }

    fun removeRange(
        fromIndex: Int,
        toIndex: Int,
    ) {
        // An empty or reversed range changes nothing.
        if (toIndex <= fromIndex) return
        // With size 5, removing 1..3 moves slots 3..4 to 1..2, gives newSize 3, and nulls slots 3
        // and 4.
        if (toIndex < size) System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex)
        val newSize = size - (toIndex - fromIndex)
        for (i in newSize..<size) elements[i] = null
        size = newSize
    }

    fun grow(length: Int) {
        val old = elements
        // Capacity doubles unless the requested length is larger. For example, capacity 4 needing
        // 5 becomes 8, and an empty array grows straight to length.
        elements = arrayOfNulls(maxOf(length, old.size * 2))
        System.arraycopy(old, 0, elements, 0, old.size)
    }
}
