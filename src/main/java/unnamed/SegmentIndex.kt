/*
 * Places segments end to end and maps each key to its list index, start offset and length. A
 * change to one segment's length moves the segments that start at or after it.
 */
package unnamed

class SegmentIndex(
    val startIndex: Int,
    val segments: ArrayList<KeyEntry>
) {

    val offsetMap: IntValueMap<Segment2>
    var totalLength = 0
    val pending = arrayListOf<KeyEntry>()

    /**
     * Groups segments by key on first access, from the list as it is at that moment.
     */
    val lazyMap: Lazy<Map<Int, List<KeyEntry>>> = lazy {
        segments.groupBy { it.key }
    }

    init {
        if (startIndex < 0) {
            Logger.warn("Invalid start index")
        }

        val tmp = IntValueMap<Segment2>()

        var startOffset = 0
        segments.forEachIndexed { i, entry ->
            val key = entry.key
            val length = entry.length

            // Lengths 3 and 5 give starts 0 and 3. A repeated key overwrites its earlier entry,
            // but the offset still advances past it.
            tmp[key] = Segment2(i, startOffset, length)
            startOffset += length
        }

        offsetMap = tmp
    }

    /**
     * Returns false for an unknown key. Growing A(0,3) to 4 gives diff 1, so B moves from 3 to 4.
     */
    fun updateSegmentLength(key: Int, newLength: Int): Boolean {
        offsetMap[key]
            ?.also { target ->
                val start = target.start
                val diff = newLength - target.length
                target.length = newLength

                // shift the segments that start at or after this one
                if (diff != 0) {
                    offsetMap.forEach { _, segment ->
                        if (segment.start >= start && segment != target) {
                            val newStart = segment.start + diff

                            // A shift that would make a start negative leaves that segment where
                            // it is.
                            if (newStart >= 0) {
                                segment.start = newStart
                            }
                        }
                    }
                }
            } ?: return false

        return true
    }
}
