/*
 * Caches the last measured character offset, keyed by index and position kind. The same field also
 * accumulates deltas returned by a DeltaConsumer.
 */
package unnamed

class OffsetCache {
    var offsetAccum = 0f
    var lastKey: Int
    val source: Any

    constructor(source: ReadableSource) {
        this.source = source
        lastKey = -1
    }

    constructor(lastKey: Int, source: DeltaConsumer) {
        this.lastKey = lastKey
        this.source = source
    }

    /**
     * Casts source to ReadableSource, so it throws ClassCastException on an instance built with a
     * DeltaConsumer.
     */
    fun measureCharOffset(index: Int, isStart: Boolean, isEnd: Boolean, useCorner: Boolean): Float {
        val column = source as ReadableSource
        var weight = 1

        val prevLine = isStart && run {
            val line = TextLayoutUtils.lineForOffset(column.layout, index, isStart)
            index == column.layout.getLineStart(line) || index == column.lineEnd(line)
        }
        // Each index gets four slots: 0 or 1 with the corner flag, 2 or 3 without it. A line edge
        // is tested only when isStart is set. For example, index 5 with the corner flag and no
        // edge gives key 21.
        val cacheKey = 4 * index + when (useCorner) {
            false -> if (prevLine) 2 else 3
            else -> if (prevLine) 0 else weight
        }
        if (lastKey == cacheKey) return offsetAccum

        val result = if (useCorner) {
            column.cornerX(index, isStart)
        } else {
            column.cornerY(index, isStart)
        }
        // Only end measurements update the cache; other calls measure without storing.
        if (isEnd) {
            lastKey = cacheKey
            offsetAccum = result
        }
        return result
    }

    suspend fun addDelta(delta: Float) {
        val consumed = (source as DeltaConsumer).invoke(delta) as Number
        offsetAccum += consumed.toFloat()
    }
}
