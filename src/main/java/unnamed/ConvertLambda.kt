/*
 * Evaluates one deferred read chosen by variant. Variants 0 to 7 read an AnimationTransition: even
 * ones return its current value and odd ones its segment. Any other variant groups the segments of
 * a SegmentIndex by key into an identity map and wraps the map in a SlotResult.
 */
package unnamed

/**
 * Each branch casts target to the type it needs, so a target of the wrong type fails with a
 * ClassCastException.
 */
internal class ConvertLambda(private val variant: Int, private val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> (target as AnimationTransition).currentValue.value
            1 -> (target as AnimationTransition).getSegment()
            2 -> (target as AnimationTransition).currentValue.value
            3 -> (target as AnimationTransition).getSegment()
            4 -> (target as AnimationTransition).currentValue.value
            5 -> (target as AnimationTransition).getSegment()
            6 -> (target as AnimationTransition).currentValue.value
            7 -> (target as AnimationTransition).getSegment()
            else -> {
                val slotRefs = target as SegmentIndex
                val segments = slotRefs.segments
                // The capacity equals the segment count, which covers the case where every segment
                // has its own key.
                val objectsInKey = IdentityMap<Any?>(segments.size)
                for (i in 0 until segments.size) {
                    val union = segments[i]
                    // Segments with the same index and no extra share a bare index key, while any
                    // extra yields an ObjectKey of both.
                    val key = when (val extra = union.extra) {
                        null -> union.index
                        else -> ObjectKey<Any>(union.index, extra)
                    }
                    val slotIndex = objectsInKey.indexOf(key)
                    // A negative index means the key is absent.
                    val slots = if (slotIndex < 0) null else objectsInKey.values[slotIndex]

                    // The first segment for a key is stored on its own, the second turns the entry
                    // into a two-element array, and later ones are appended; three segments a, b,
                    // c under one key end as [a, b, c].
                    val newValue = when (slots) {
                        null -> union

                        is GrowableArray<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            (slots as GrowableArray<Any?>).add(union)
                            // The array is grown in place, and the same instance is written back
                            // below.
                            slots
                        }

                        else -> {
                            val growableArray = GrowableArray<Any>(2)
                            growableArray.add(slots)
                            growableArray.add(union)
                            growableArray
                        }
                    }

                    when {
                        slotIndex < 0 -> {
                            // A negative result encodes the insertion point; for example, -1 gives
                            // 0 and -3 gives 2. The entries from there on move up one place; the
                            // map holds a slot for each segment, so there is room.
                            val insertionIndex = -slotIndex - 1
                            val size = objectsInKey.size
                            // Keys and values shift together so that each value stays at its key's
                            // index.
                            objectsInKey.keys.copyInto(objectsInKey.keys, insertionIndex + 1, insertionIndex, size)
                            objectsInKey.values.copyInto(objectsInKey.values, insertionIndex + 1, insertionIndex, size)
                            objectsInKey.size = size + 1
                            objectsInKey.keys[insertionIndex] = key
                            objectsInKey.values[insertionIndex] = newValue
                        }

                        else -> {
                            objectsInKey.values[slotIndex] = newValue
                        }
                    }
                }
                SlotResult(objectsInKey)
            }
        }
    }
}
