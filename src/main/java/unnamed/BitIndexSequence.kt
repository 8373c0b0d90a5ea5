package unnamed

import kotlin.sequences.SequenceScope

private suspend fun SequenceScope<Any?>.yieldBitIndexes(
    allocatorState: BitSetSource,
    cursor: SequenceCursor,
) {
    val bitSet = allocatorState.set
    val nodes = bitSet.nodes
    var index = bitSet.head

    // Int.MAX_VALUE ends the list, so a head equal to it yields nothing.
    while (index != Int.MAX_VALUE) {
        // The link to the next entry is packed into bits 31..61 of the node value
        val nextIndex = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
        cursor.index = index
        yield(allocatorState.set.elements[index])
        index = nextIndex
    }
}
