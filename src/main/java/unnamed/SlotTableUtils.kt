/*
 * Helpers over a slot table that keeps five ints per group in an IntArray and an anchor list
 * sorted by location, where negative locations are relative to the gap start.
 */
package unnamed

import java.util.ConcurrentModificationException

internal object SlotTableUtils {
    fun insertionIndexOf(anchors: ArrayList<xg1>, index: Int, bias: Int): Int {
        val location = anchors.binarySearch(index, bias)
        // A negative search result encodes the insertion point, so -3 becomes 2.
        return if (location >= 0) location else -(location + 1)
    }

    fun getGroupSize(group: Int, groups: IntArray): Int {
        // Each group's data starts at group * 5, and its size comes from the second and fifth ints
        // there.
        val address = group * 5
        return (groups[address + 1] shr 28).countOneBits() + groups[address + 4]
    }

    // Replaces the low bits of the entry and keeps its top six flag bits.
    fun setNodeCount(groups: IntArray, group: Int, nodes: Int) {
        val address = group * 5 + 1
        groups[address] = nodes or (groups[address] and 0xfc000000.toInt())
    }

    /**
     * Returns the composition only when it is a Composition2. Otherwise it reports the mismatch,
     * raises a warning and returns null.
     */
    fun requireComposition(composition: HelperUtils): Composition2? {
        if (composition is Composition2) return composition
        ErrorLog.report("Inconsistent composition")
            ComposeWarnings.raise()
        return null
    }

    fun ArrayList<xg1>.binarySearch(location: Int, gapStart: Int): Int {
        var low = 0
        var high = this.size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            var anchorLocation = this[mid].a
            // Negative locations are counted from the gap start.
            if (anchorLocation < 0) anchorLocation += gapStart
            val compare = anchorLocation.compareTo(location)
            if (compare < 0) low = mid + 1
            else if (compare > 0) high = mid - 1
            else return mid
        }
        // On a miss, low is the insertion point, encoded as -(low + 1) so a miss at 0 gives -1 and
        // never looks like a hit.
        return -(low + 1)
    }

    fun throwConcurrentModification(): Unit =
        throw ConcurrentModificationException()
}
