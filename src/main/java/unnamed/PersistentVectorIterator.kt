/*
 * Provides a bidirectional, mutable list iterator over a PersistentVector whose elements sit in a
 * trie under root plus a tail array. Positions below the trie iterator's size are read through
 * TrieIterator, and later ones from tail. Each call compares the stored modCount with the vector's
 * and throws ConcurrentModificationException on a mismatch. The iterator's own add, remove and set
 * refresh that count and rebuild the trie iterator.
 */
package unnamed

import java.util.ConcurrentModificationException

import kotlin.ranges.coerceAtMost

class PersistentVectorIterator<T>(
    val vector: PersistentVector<T>,
    index: Int
) : IteratorBase<T>(index, vector.size), MutableListIterator<T> {
    var modCount: Int = vector.modCount()
    /**
     * Index of the element last returned by next or previous, or -1 after add or remove, when
     * remove and set throw.
     */
    var lastReturned: Int = -1
    var trieIterator: TrieIterator<T>? = null

    init {
        updateTrieIterator()
    }

    fun checkForModification() {
        if (modCount != vector.modCount()) throw ConcurrentModificationException()
    }

    override fun add(element: T) {
        checkForModification()
        vector.add(index, element)
        index++
        size = vector.size
        modCount = vector.modCount()
        lastReturned = -1
        updateTrieIterator()
    }

    fun updateTrieIterator() {
        val rootArray = vector.root
        trieIterator = if (rootArray == null) {
            null
        } else {
            // Size minus one rounded down to a multiple of 32: 70 elements give 64 in the trie and
            // 6 in tail, while 64 elements give 32 and 32.
            val rootSize = (vector.size - 1) and 0x1F.inv()
            val i = index.coerceAtMost(rootSize)
            val rootShift = vector.height / 5 + 1

            // An existing TrieIterator is reset in place, and its path array is grown only when
            // too short; at the end position the path is filled for the preceding element.
            trieIterator.let {
                if (it == null) {
                    TrieIterator(rootArray, i, rootSize, rootShift)
                } else {
                    it.index = i
                    it.size = rootSize
                    it.height = rootShift

                    if (it.path.size < rootShift) {
                        it.path = arrayOfNulls(rootShift)
                    }

                    it.path[0] = rootArray
                    val rootFromIndex = i == rootSize
                    it.isAtEnd = rootFromIndex
                    it.fillPath(i - if (rootFromIndex) 1 else 0, 1)
                    it
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForModification()
        return if (hasNext()) {
            lastReturned = index
            val trie = trieIterator
            if (trie == null) {
                vector.tail[index++]
            } else {
                if (trie.hasNext()) {
                    index++
                    trie.next()
                } else {
                    // Once the trie is exhausted, index minus trie size is the offset into tail;
                    // e.g. index 65 with 64 trie elements reads tail[1].
                    vector.tail[index++ - trie.size]
                }
            }
        } else {
            AssertionHelper.throwNoSuchElement()
            null as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForModification()
        return if (hasPrevious()) {
            lastReturned = index - 1
            val trie = trieIterator
            if (trie == null) {
                vector.tail[--index]
            } else {
                if (index > trie.size) {
                    vector.tail[--index - trie.size]
                } else {
                    --index
                    trie.previous()
                }
            }
        } else {
            AssertionHelper.throwNoSuchElement()
            null as T
        }
    }

    override fun remove() {
        checkForModification()
        if (lastReturned != -1) {
            vector.removeAt(lastReturned)
            // After next, lastReturned is index - 1 and the cursor steps back onto it; after
            // previous, it equals index and the cursor stays.
            if (lastReturned < index) {
                index = lastReturned
            }
            size = vector.size
            modCount = vector.modCount()
            lastReturned = -1
            updateTrieIterator()
        } else {
            StateChecks.throwIllegalState()
        }
    }

    override fun set(element: T) {
        checkForModification()
        if (lastReturned != -1) {
            vector.set(lastReturned, element)
            modCount = vector.modCount()
            updateTrieIterator()
        } else {
            StateChecks.throwIllegalState()
        }
    }
}
