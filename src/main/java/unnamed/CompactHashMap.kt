/*
 * Answers lookups and walks over an open-addressing hash map whose slot states sit in control
 * bytes, eight per Long, beside parallel keys and values arrays. A lookup scrambles the key's
 * hash, starts at a slot taken from its upper bits, and tests eight control bytes at once against
 * its low 7 bits, probing further groups until it finds the key or an empty byte. containsValue,
 * equals, hashCode and toString instead walk control word by word and visit each slot whose byte
 * is below 0x80. Subclasses fill control, keys, values, mask and size, and the code here only
 * reads them.
 */
package unnamed

// High bit of every byte in a control word
private const val HIGH_BITS = -0x7F7F7F7F7F7F7F80L

// Lowest bit of every byte in a control word
private const val LOW_BITS = 0x0101010101010101L

abstract class CompactHashMap {
    /**
     * Slot i's byte is byte i mod 8 of word i / 8, low byte first. A full slot holds its key's
     * 7-bit hash fragment. Probes read control[word + 1], so the array needs a word past the one
     * covering slot mask.
     */
    lateinit var control: LongArray

    lateinit var values: Array<Any?>

    lateinit var keys: Array<Any?>

    /**
     * Slot indexes are reduced with and mask, so they stay within 0..mask.
     */
    var mask = 0

    /**
     * toString places its commas by this count, so it must equal the number of full slots.
     */
    var size = 0

    fun containsKey(key: Any?): Boolean {
        // A null key hashes as 0. The low 7 bits become the fragment compared against control, and
        // the remaining bits choose the start slot.
        val hash0 = (key?.hashCode() ?: 0) * 0xcc9e2d51.toInt()
        val hash = hash0 xor (hash0 shl 16)

        val hash2 = hash and 0x7F

        val mask = mask
        // step grows by 8 each round, so successive groups start 8, 16 and 24 slots further on,
        // wrapping at mask + 1.
        var offset = ((hash ushr 7) and mask)
        var step = 0

        while (true) {
            val currentWord = control
            val logicalWord = offset shr 3
            // Example: offset 10 gives word 1 and shift 16, so the group is word 1 ushr 16 joined
            // with word 2 shl 48. When shift is 0 the JVM treats shl 64 as shl 0, and the mask
            // from -shift shr 63, all ones only for shift > 0, drops that term.
            val shift = (offset and 7) shl 3
            // Eight control bytes starting at offset, which may straddle two words
            val controlVal = (currentWord[logicalWord] ushr shift) or
                    ((currentWord[logicalWord + 1] shl (64 - shift)) and (-shift.toLong() shr 63))

            val mult = hash2 * LOW_BITS

            // XOR zeroes each byte equal to the fragment, and the next line sets the high bit of
            // those zero bytes. It can also flag bytes just above a true zero, and the key
            // comparison rejects them. Example: fragment 0x25 in byte 3 sets bit 31, whose
            // trailing-zero count of 31 gives slot offset + 3.
            val matchingBytes = mult xor controlVal

            var match = matchingBytes.inv() and (matchingBytes - LOW_BITS) and HIGH_BITS

            while (match != 0L) {
                val bit = match.countTrailingZeroBits()

                val logicalJump = bit.shr(3)
                val index = (offset + logicalJump) and mask

                if (keys[index] == key) {
                    return true
                } else {
                    match = match and (match - 1L)
                }
            }

            // An empty slot in this group ends the probe sequence
            if ((controlVal and (controlVal.inv() shl 6) and HIGH_BITS) != 0L) break
            step += 8
            offset = (offset + step) and mask
        }

        return false
    }


    /**
     * Runs the same probe as containsKey; equals uses it to tell a key stored with a null value
     * from an absent key.
     */
    fun containsKeyAlt(key: Any?) : Boolean {
        val hash0 = (key?.hashCode() ?: 0) * 0xcc9e2d51.toInt()
        val hash = hash0 xor (hash0 shl 16)
        val hash2 = hash and 0x7F

        val mask = mask
        var offset = ((hash ushr 7) and mask)
        var step = 0

        while (true) {
            val currentWord = control
            val logicalWord = offset shr 3

            val shift = (offset and 7) shl 3
            val controlVal = (currentWord[logicalWord] ushr shift) or
                    ((currentWord[logicalWord + 1] shl (64 - shift)) and (-shift.toLong() shr 63))

            val mult = hash2 * LOW_BITS

            val matchingBytes = mult xor controlVal

            var match = matchingBytes.inv() and (matchingBytes - LOW_BITS) and HIGH_BITS

            while (match != 0L) {
                val bit = match.countTrailingZeroBits()

                val logicalJump = bit.shr(3)
                val index = (offset + logicalJump) and mask

                if (keys[index] == key) return true
                else match = match and (match - 1L)
            }

            if ((controlVal and (controlVal.inv() shl 6) and HIGH_BITS) != 0L) break
            step += 8
            offset = (offset + step) and mask

        }

        return false
    }

    /**
     * Checks every full slot in order with equals, so the cost follows capacity rather than size.
     */
    fun containsValue(value: Any?) : Boolean {
        val localValues = values
        val localControl = control

        // chunkIndex is the last word scanned, and the word after it never is. Fewer than two
        // words means there are no slots.
        val chunkIndex = localControl.size - 2
        if (chunkIndex < 0)
            return false

        var logicalIndex = 0

        // Iterate through each 64-bit control chunk
        while (true) {
            var chunk = localControl[logicalIndex]

            // A word is skipped only when every byte has its high bit set and its bit 0 clear; shl
            // 7 moves each byte's bit 0 onto its bit 7.
            if (((chunk.inv() shl 7) and chunk and HIGH_BITS) != HIGH_BITS) {
                val base = logicalIndex shl 3
                // The last chunk holds fewer than eight slots
                val availableChunkCount = (logicalIndex - chunkIndex).inv() ushr 31

                val maxBytes = 8 - availableChunkCount

                for (i in 0 until maxBytes) {
                    // chunk shifts right each round, so its low byte always belongs to slot base +
                    // i.
                    if ((chunk and 0xFFL) < 128L && value == localValues[base + i]) {
                        return true
                    }
                    chunk = chunk shr 8
                }

                if (availableChunkCount != 0) {
                    return false
                }
            }

            if (logicalIndex == chunkIndex) {
                return false
            }
            logicalIndex++
        }
    }

    fun get(key: Any?): Any? {
        val hash0 = (key?.hashCode() ?: 0) * 0xcc9e2d51.toInt()
        val hash = hash0 xor (hash0 shl 16)

        val hash2 = hash and 0x7F

        val mask = mask
        var offset = ((hash ushr 7) and mask)
        var step = 0

        while (true) {
            val currentWord = control
            val logicalWord = offset shr 3
            val shift = (offset and 7) shl 3
            val controlVal = (currentWord[logicalWord] ushr shift) or
                    ((currentWord[logicalWord + 1] shl (64 - shift)) and (-shift.toLong() shr 63))

            val mult = hash2 * LOW_BITS

            val matchingBytes = mult xor controlVal

            var match = matchingBytes.inv() and (matchingBytes - LOW_BITS) and HIGH_BITS

            while (match != 0L) {
                val bit = match.countTrailingZeroBits()

                val logicalJump = bit.shr(3)
                val index = (offset + logicalJump) and mask

                if (keys[index] == key) {
                    return values[index]
                } else {
                    match = match and (match - 1L)
                }
            }

            if ((controlVal and (controlVal.inv() shl 6) and HIGH_BITS) != 0L) return null
            step += 8
            offset = (offset + step) and mask
        }
    }

    fun isEmpty(): Boolean = 0 == size

    /**
     * Equal sizes plus every local entry found in other with an equal value mean both maps hold
     * the same pairs.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is CompactHashMap)
            return false

        if (other.size != size)
            return false

        val localKeys = keys
        val localValues = values
        val localControl = control
        val chunkIndex = localControl.size - 2
        if (chunkIndex < 0)
            return true

        var logicalIndex = 0

        while (true) {
            var chunk = localControl[logicalIndex]

            if (((chunk.inv() shl 7) and chunk and HIGH_BITS) != HIGH_BITS) {
                val maxBytes = 8 - ((logicalIndex - chunkIndex).inv() ushr 31)
                for (i in 0 until maxBytes) {
                    if ((chunk and 0xFFL) < 0x80L) {
                        val index = (logicalIndex shl 3) + i
                        val key = localKeys[index]
                        val value = localValues[index]

                        // get also returns null for an absent key, so a null value matches only
                        // when other contains the key too.
                        if (value == null) {
                            if (other.get(key) != null || !other.containsKeyAlt(key))
                                return false
                        } else {
                            if (value != other.get(key))
                                return false
                        }
                    }
                    chunk = chunk shr 8
                }

                if (maxBytes != 8)
                    return true
            }

            if (logicalIndex == chunkIndex)
                break

            logicalIndex++
        }

        return true
    }

    fun isNotEmpty(): Boolean = size != 0

    /**
     * Sums key hash xor value hash over full slots, with null as 0. Addition ignores slot order,
     * so maps with equal entries hash alike whatever their layout.
     */
    final override fun hashCode(): Int {
        var hash = 0

        val localKeys = keys
        val localValues = values
        val localControl = control

        val chunkIndex = localControl.size - 2
        if (chunkIndex < 0)
            return 0

        var logicalIndex = 0

        while (true) {
            var chunk = localControl[logicalIndex]

            if (((chunk.inv() shl 7) and chunk and HIGH_BITS) != HIGH_BITS) {
                val maxBytes = 8 - ((logicalIndex - chunkIndex).inv() ushr 31)
                for (i in 0 until maxBytes) {
                    if ((chunk and 0xFFL) < 0x80L) {
                        val index = (logicalIndex shl 3) + i
                        hash += (localKeys[index]?.hashCode() ?: 0) xor (localValues[index]?.hashCode() ?: 0)
                    }
                    chunk = chunk shr 8
                }

                if (maxBytes != 8)
                    return hash
            }
            if (logicalIndex == chunkIndex)
                return hash
            logicalIndex++
        }
    }

    final override fun toString(): String {
        if (isEmpty())
            return "{}"
        val s = StringBuilder()

        s.append('{')

        var i = 0
        val localKeys = keys
        val localValues = values
        val localControl = control

        val chunkIndex = localControl.size - 2

        if (chunkIndex >= 0) {
            var logicalIndex = 0

            while (true) {
                var chunk = localControl[logicalIndex]

                if (((chunk.inv() shl 7) and chunk and HIGH_BITS) != HIGH_BITS) {
                    val maxBytes = 8 - ((logicalIndex - chunkIndex).inv() ushr 31)
                    for (j in 0 until maxBytes) {
                        if ((chunk and 0xFFL) < 0x80L) {
                            val index = (logicalIndex shl 3) + j
                            var k: Any? = localKeys[index]
                            var v: Any? = localValues[index]
                            // A map that contains itself prints (this) instead of recursing into
                            // its own toString.
                            if (k === this)
                                k = "(this)"

                            s.append(k)

                            s.append("=")

                            if (v === this)
                                v = "(this)"

                            s.append(v)

                            // Counting printed entries keeps a comma from following the last one.
                            i++

                            if (i < size)
                                s.append(", ")
                        }
                        chunk = chunk shr 8
                    }

                    if (maxBytes != 8)
                        break
                }

                if (logicalIndex == chunkIndex)
                    break

                logicalIndex++
            }
        }

        s.append("}")

        return s.toString()
    }
}
