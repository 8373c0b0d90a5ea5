/*
 * Iterates an ObjectArray from first element to last, counting index down from size.
 */
package unnamed

class ArrayIterator(private val array: ObjectArray) : Iterator<Any> {
    private var index = array.size

    override fun hasNext(): Boolean = index > 0

    override fun next(): Any = array.elements[array.size - index--]
}
