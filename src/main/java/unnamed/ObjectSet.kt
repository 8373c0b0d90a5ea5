/*
 * Keeps a hash set in parallel arrays: controlWords packs one control byte per slot, eight per
 * Long, keys holds each element at its slot, and links chains slots in insertion order starting at
 * head. contains probes the control bytes by hash, equals and hashCode scan them for occupied
 * slots, and toString follows the links.
 */
package unnamed

public abstract class ObjectSet {

    @JvmField
    var controlWords: LongArray = LongArray(0)

    @JvmField
    var keys: Array<Any?> = arrayOfNulls<Any>(0)

    @JvmField
    var links: LongArray = LongArray(0)

    @JvmField
    var growthLeft: Int = 0

    @JvmField
    var head: Int = 0

    @JvmField
    var mask: Int = 0

    @JvmField
    var size: Int = 0

    // Open-addressing lookup that probes the control bytes eight slots at a time.
    operator fun contains(other: Any?): Boolean {
        // Null hashes as 0, and the multiply and shift-xor spread the bits.
        val hash: Int = (if (other == null) 0 else other.hashCode()) * -862048943
        val valHash: Int = hash xor (hash shl 16)
        // The low 7 bits are the tag matched against control bytes, and the remaining bits choose
        // the starting slot.
        val valControl: Int = valHash and 0x7F
        val mask: Int = mask
        var probeGroup: Int = valHash ushr 7 and mask
        var misses: Int = 0
        while (true) {
            val cw: LongArray = controlWords
            val index: Int = probeGroup shr 3
            val shl: Int = (probeGroup and 7) shl 3
            // Reads eight control bytes from any slot, across two Longs if needed: probeGroup 13
            // gives index 1 and shl 40, joining bytes 5–7 of word 1 with bytes 0–4 of word 2. At
            // shl 0 the sign mask zeroes the first term, since a 64-bit shift would leave it
            // unchanged.
            val cword: Long = ((cw[index + 1] shl (64 - shl)) and ((-shl.toLong()) shr 63)) or (cw[index] ushr shl)
            val cxor: Long = (valControl * 72340172838076673L) xor cword
            // Flags the bytes that may equal the tag, and each one is confirmed against keys
            // below.
            var cmatch: Long = cxor.inv() and (cxor - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (cmatch != 0L) {
                // For example, 23 trailing zeros means byte 2, so the slot is probeGroup + 2,
                // wrapped by mask.
                val ix: Int = ((cmatch.countTrailingZeroBits() shr 3) + probeGroup) and mask
                if (keys[ix] == other) {
                    return ix >= 0
                }
                cmatch = cmatch and (cmatch - 1L)
            }
            // An empty byte in the group ends the search, because the element would have been
            // placed there.
            val empty: Long = cword and (cword.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            if (empty != 0L) {
                return false
            }
            misses += 8
            // The step grows by 8 per miss, so the probe visits offsets 8, 24, 48 and so on from
            // the start.
            probeGroup = (probeGroup + misses) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectSet) return false
        if (!(other.size == size)) return false
        val keys: Array<Any?> = keys
        val controlWords: LongArray = controlWords
        val indexEnd: Int = controlWords.size - 2
        if (indexEnd < 0) return true
        var index: Int = 0
        while (true) {
            var slot: Long = controlWords[index]
            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // This is 8 for words before indexEnd and 7 for the last one: there (0).inv() ushr
                // 31 is 1, and the loop then breaks.
                val maxDeleted: Int = 8 - ((index - indexEnd).inv() ushr 31)
                for (i: Int in 0 until maxDeleted) {
                    // A byte below 128 marks an occupied slot holding keys[index * 8 + i].
                    if (slot and 0xFFL < 128L) {
                        if (!other.contains(keys[(index shl 3) + i])) return false
                    }
                    slot = slot shr 8
                }
                if (maxDeleted != 8) break
            }
            if (index == indexEnd) break else index++
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = 31 * mask + size
        val keys: Array<Any?> = keys
        val controlWords: LongArray = controlWords
        indexLoop@ for (index: Int in 0..(controlWords.size - 2)) {
            var slot: Long = controlWords[index]
            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val maxDeleted: Int = 8 - ((index - (controlWords.size - 2)).inv() ushr 31)
                for (i: Int in 0 until maxDeleted) {
                    if (slot and 0xFFL < 128L) {
                        val element: Any? = keys[(index shl 3) + i]
                        // Skipping the set itself avoids recursing into this hashCode.
                        if (element != this) {
                            result += if (element == null) 0 else element.hashCode()
                        }
                    }
                    slot = slot shr 8
                }
                if (maxDeleted != 8) break@indexLoop
            }
        }
        return result
    }

    override fun toString(): String {
        val elementEncoder: ElementFormatter = ElementFormatter(11, this)
        val sb: StringBuilder = StringBuilder("[")
        val keys: Array<Any?> = keys
        val links: LongArray = links
        var index: Int = head
        var i: Int = 0
        while (true) {
            // Int.MAX_VALUE ends the insertion-order chain.
            if (index != Int.MAX_VALUE) {
                // the next index in insertion order sits in bits 31..61 of the link
                val n: Int = (links[index] shr 31 and 0x7FFFFFFFL).toInt()
                val key: Any? = keys[index]
                if (i != -1) {
                    if (i != 0) {
                        sb.append(", ")
                    }
                    sb.append(elementEncoder(key) as CharSequence)
                    i++
                    index = n
                    continue
                }
                sb.append("...")
            } else {
                sb.append("]")
            }
            return sb.toString()
        }
    }
}
