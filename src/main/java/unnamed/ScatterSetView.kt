/*
 * Exposes an open-hash set as a MutableSet by forwarding each call to the backing set. Bulk add
 * and remove report a change by comparing the size before and after. retainAll walks the set's
 * metadata words directly, eight slot bytes per group, and removes occupied slots whose element is
 * absent from the given collection. Iteration goes through a cursor over this view.
 */
package unnamed

class ScatterSetView(@JvmField val backingMap: OpenHashSet) : MutableSet<Any?> {
    /**
     * Same object as backingMap, used for the mutating calls.
     */
    @JvmField
    val mutableBackingMap: OpenHashSet = backingMap

    override val size: Int
        get() {
            return backingMap.size
        }

    override fun add(element: Any?): Boolean {
        return mutableBackingMap.add(element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        val before = mutableBackingMap.size

        elements.forEach {
            mutableBackingMap.insert(it)
        }

        // Duplicates leave the size unchanged, so adding only existing elements returns false.
        return before != mutableBackingMap.size
    }

    override fun clear() {
        mutableBackingMap.clear()
    }

    override fun contains(element: Any?): Boolean {
        return backingMap.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        elements.forEach {
            if (backingMap.contains(it)) {
                return@forEach
            } else {
                return false
            }
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true

            // Equality holds only against another view whose backing sets are equal, not against
            // other Set types.
            other is ScatterSetView -> backingMap == other.backingMap

            else -> false
        }
    }

    override fun hashCode(): Int {
        return backingMap.hashCode()
    }

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> = SequenceCursor(this)

    override fun remove(element: Any?): Boolean {
        return mutableBackingMap.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val before = mutableBackingMap.size

        elements.forEach {
            mutableBackingMap.removeKey(it)
        }

        return before != mutableBackingMap.size
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val set = mutableBackingMap
        val values = set.elements
        val before = set.size
        val metadata = set.metadata
        // Scanning stops at metadata word size - 2; with fewer than two words the loop is skipped
        // and false is returned.
        val lastIndex = metadata.size - 2

        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Groups in which every slot is empty or deleted are skipped.
                if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Earlier groups give count 8; at i == lastIndex, (0).inv() ushr 31 is 1,
                    // giving count 7, and the loop then ends.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 0x80 marks an occupied slot.
                        if ((slot and 0xffL) < 128L) {
                            // Each group covers eight slots, so byte 3 of group 2 is index 19.
                            val index = (i shl 3) + j
                            if (!elements.contains(values[index])) {
                                set.removeAt(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }

        return before != set.size
    }

    override fun toString(): String = backingMap.toString()
}
