/*
 * Implements MutableListIterator over a list edited in place, and every method branches on
 * direction to pick its cursor arithmetic. With 0 the cursor sits one below the standard
 * ListIterator position, so reads use pre-increment and post-decrement; otherwise it keeps the
 * standard position. The constructor lowers the start for any direction but 1, so with 0 or 1 the
 * first next() returns list[start].
 */
package unnamed

class DirectionalListIterator(
    val list: MutableList<Any?>,
    var cursor: Int,
    val direction: Int
) : MutableListIterator<Any?> {
    init {
        // Direction 0 keeps the cursor on the last returned element, any other value on the next one.
        when (direction) {
            1 -> {}
            else -> cursor -= 1
        }
    }

    override fun hasNext(): Boolean {
        when(direction) {
            // Example: with size 4 and cursor 2, index 3 is still unread, so this is true.
            0 -> return cursor < list.size - 1
            else -> return cursor < list.size
        }
    }

    override fun hasPrevious(): Boolean {
        when (direction) {
            0 -> return cursor >= 0
            else -> return cursor > 0
        }
    }

    override fun next(): Any?
    {
        when (direction) {
            0 -> return list.get(++cursor)
            else -> return list.get(cursor++)
        }
    }

    override fun nextIndex(): Int {
        when (direction) {
            0 -> return cursor + 1
            else -> return cursor
        }
    }

    override fun previous(): Any?
    {
        when (direction) {
            0 -> return list.get(cursor--)
            else -> return list.get(--cursor)
        }
    }

    override fun previousIndex(): Int {
        when (direction) {
            0 -> return cursor
            else -> return cursor - 1
        }
    }

    override fun add(element: Any?) {
        when (direction) {
            // The new element goes right after the cursor and the cursor moves onto it, so next()
            // then returns the element that followed.
            0 -> return list.add(++cursor, element)
            else -> {
                list.add(cursor, element)
                cursor = cursor + 1
            }
        }
    }

    override fun remove() {
        when (direction) {
            0 -> {
                list.removeAt(cursor)
                cursor -= 1
            }

            else -> {
                list.removeAt(--cursor)
            }
        }
    }

    override fun set(element: Any?) {
        when (direction) {
            0 -> list[cursor] = element
            else -> list[cursor - 1] = element
        }
    }
}
