/*
 * Lazily yields each value of the set's backing map whose slot is full. It reads the metadata one
 * 64-bit word per group of eight control bytes. Just before each yield it writes the slot's index
 * into cursor.position, so the consumer can tell where it is.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.sequence

class BitIterationSequence(
    val scatterSet: ScatterSetView,
    val cursor: SequenceCursor
) {

    fun iterate(): Sequence<Any?> = sequence {
        val set = scatterSet
        val metadata = set.mutableMap.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup < 0) {
            return@sequence
        }
        val position = cursor
        var group = 0
        while (true) {
            var word = metadata[group]
            // Skip groups whose eight control bytes are all empty or deleted
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                // Every group but the last scans 8 slots. For the last group, (group -
                // lastGroup).inv() is -1, whose sign bit gives 1, so only 7 slots are scanned.
                val slots = 8 - (group - lastGroup).inv().ushr(31)
                for (slot in 0 until slots) {
                    // A control byte below 0x80 marks a full slot
                    if ((word and 0xffL) < 128L) {
                        val index = (group shl 3) + slot
                        position.position = index
                        yield(set.mutableMap.values[index])
                    }
                    word = word shr 8
                }
                // Only the last group scans fewer than 8 slots, so this ends the sequence after
                // it.
                if (slots != 8) {
                    return@sequence
                }
            }
            if (group == lastGroup) {
                return@sequence
            }
            group++
        }
    }
}
