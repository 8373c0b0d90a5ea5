/*
 * Animates a vector through timed keyframes and answers value and velocity queries for a play time
 * given in nanoseconds. Both queries clamp the time to 0..durationMillis and call prepare to set
 * up reused buffers and any spline data. They then either evaluate spline arcs or blend linearly
 * between the keyframes on each side of the time. findKeyframeIndex and fractionAt find the
 * interval and the eased time within it. Computed results go into valueBuffer or velocityBuffer,
 * so each call overwrites the vector an earlier call returned.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
internal class KeyframeAnimation<V : AnimationVector>(
    val times: IntList,
    val keyframes: IntValueMap<Keyframe<V>>,
    override val durationMillis: Int,
    val defaultEasing: Interpolator2
) : AnimationSpec<V> {

    // Buffers
    var valueBuffer: V? = null
    /**
     * Reused result for getVelocityFromNanos, created once in prepare with the shape of the
     * initial velocity.
     */
    var velocityBuffer: V? = null
    /**
     * The start and end the spline was last built for, so prepare can skip rebuilding when both
     * are equal.
     */
    var lastStart: V? = null
    var lastEnd: V? = null

    var intervals: IntArray
    /**
     * Keyframe times in seconds, so 250 ms becomes 0.25, the time unit the arcs are compared in.
     */
    var timesSeconds: FloatArray
    /**
     * Scratch rows for positions and slopes, sized in prepare to an even length because arcs fill
     * dimensions in pairs.
     */
    var positionBuffer: FloatArray
    var velocitiesBuffer: FloatArray

    /**
     * Stays CurveDefaults.emptySpline until a spline is built, and every path compares against it
     * by identity to choose between spline and linear evaluation.
     */
    var splineData: ResumeAction = CurveDefaults.emptySpline

    /**
     * The shared empty arrays stand in until prepare allocates real ones, so these non-null fields
     * need no early allocation.
     */
    init {
        intervals = CurveDefaults.emptyIntArray
        timesSeconds = CurveDefaults.emptyFloatArray
        positionBuffer = CurveDefaults.emptyFloatArray
        velocitiesBuffer = CurveDefaults.emptyFloatArray
    }

    // Binary search over the keyframe times; a miss gives the index of the keyframe before the time
    fun findKeyframeIndex(timeMs: Int): Int {
        val size = times.size
        if (size > 0) {
            var low = 0
            var high = size - 1
            var index = 0
            while (true) {
                if (low > high) {
                    index = -(low + 1)
                    break
                }
                // ushr keeps the midpoint non-negative even if low + high overflows Int.
                index = (low + high) ushr 1
                val value = times.content[index]
                if (value < timeMs) {
                    low = index + 1
                    continue
                }
                if (value <= timeMs) {
                    break
                }
                high = index - 1
            }
            // Example: with times [0, 100, 300] and timeMs 150 the search ends with low 2, and
            // index -3 maps to 1, the keyframe at 100. An exact hit returns its own index, and a
            // time before the first keyframe gives -1.
            return if (index < -1) -(index + 2) else index
        }
        // With no keyframe times there is nothing to search, and the return below is reached only
        // if this helper returns.
        RuntimeHelpers.throwIndexOutOfBounds("")
        return 0
    }

    /**
     * Eases timeMs within the interval that starts at keyframe index, using that keyframe's easing
     * or defaultEasing. With useSpline true it returns the eased fraction, and with false the
     * eased time in seconds. Example: a=100, b=300, timeMs=150 and linear easing give 0.25, or
     * (0.25*200+100)/1000 = 0.15 s.
     */
    fun fractionAt(index: Int, timeMs: Int, useSpline: Boolean): Float {
        val totalTime: Float

        // At or past the last keyframe there is no next time to ease toward, so raw seconds come
        // back whatever useSpline is.
        if (index >= times.size - 1) {
            totalTime = timeMs.toFloat() / 1000f
        } else {
            val a = times.get(index)
            val b = times.get(index + 1)

            if (timeMs == a) {
                totalTime = a / 1000f
            } else {
                val delta = b - a
                val easing = keyframes.get(a)?.easing ?: defaultEasing
                val easedFraction = easing.transform((timeMs - a).toFloat() / delta.toFloat())
                totalTime = if (useSpline) {
                    easedFraction
                } else {
                    (easedFraction * delta + a) / 1000f
                }
            }
        }
        return totalTime
    }

    /**
     * On the first call it allocates the output vectors and time tables. It builds splineData only
     * when splineData already differs from CurveDefaults.emptySpline on entry and start or end
     * changed since the last build. Otherwise it returns after that setup.
     */
    fun prepare(start: V, end: V, initial: V) {
        val isOptimized = splineData !== CurveDefaults.emptySpline
        if (valueBuffer == null) {
            valueBuffer = start.newVector() as V
            velocityBuffer = initial.newVector() as V
            val count = times.size
            timesSeconds = FloatArray(count) { times.get(it) / 1000f }
            // Each keyframe is looked up, but every interval mode is 0
            intervals = IntArray(times.size) {
                keyframes.get(times.get(it))
                0
            }
        }
        if (!isOptimized || (splineData !== CurveDefaults.emptySpline && lastStart == start && lastEnd == end)) {
            return
        }
        lastStart = start
        lastEnd = end
        val size = start.size()
        // Rounds an odd dimension up to even, so a 3-dimensional vector gets rows of 4 floats.
        val length = size + (size % 2)
        positionBuffer = FloatArray(length)
        velocitiesBuffer = FloatArray(length)

        val values = Array(times.size) { i ->
            val time = times.get(i)
            val keyframe = keyframes.get(time)
            // If no keyframe is specified for first/last point, we fill in with start/end value
            if (time == 0 && keyframe == null) {
                FloatArray(length) { start.get(it) }
            } else if (time == durationMillis && keyframe == null) {
                FloatArray(length) { end.get(it) }
            } else {
                // Every time other than 0 and durationMillis needs a keyframe here, or the !!
                // throws.
                val vector = keyframe!!.value
                FloatArray(length) { vector.get(it) }
            }
        }
        splineData = ResumeAction(intervals, timesSeconds, values)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // Nanoseconds become whole milliseconds, clamped to 0..durationMillis.
        var timeMs = playTimeNanos / 1_000_000L
        if (timeMs < 0L) {
            timeMs = 0L
        }
        val clampedTime = if (timeMs <= durationMillis.toLong()) timeMs else durationMillis.toLong()

        if (clampedTime < 0L) return initialVelocity

        prepare(initialValue, targetValue, initialVelocity)
        val result = velocityBuffer!!

        if (splineData !== CurveDefaults.emptySpline) {
            val time = clampedTime.toInt()
            val fraction = fractionAt(findKeyframeIndex(time), time, false)

            val slopes = velocitiesBuffer
            val maxCurve = splineData.arcs as Array<Array<Arc>>
            val start = maxCurve[0][0].startTime
            val end = maxCurve[maxCurve.size - 1][0].endTime

            // Clamping into the spline's range means times outside it take the slope of the first
            // or last arc.
            var extractTime = fraction
            if (extractTime < start) {
                extractTime = start
            }
            if (extractTime > end) {
                extractTime = end
            }

            val dim = slopes.size
            var extractCurve = false
            // Curves are scanned in order, and arc k covers dimensions j and j+1. The first curve
            // with an arc ending at or after the time supplies the slopes.
            for (i in maxCurve.indices) {
                var j = 0
                var k = 0
                while (j < dim - 1) {
                    val c = maxCurve[i][k]
                    if (extractTime <= c.endTime) {
                        // A linear arc keeps its slope in the center fields
                        if (c.isLinear) {
                            slopes[j] = c.centerX
                            slopes[j + 1] = c.centerY
                        } else {
                            c.setPoint(extractTime)
                            slopes[j] = c.slopeX()
                            slopes[j + 1] = c.slopeY()
                        }
                        extractCurve = true
                    }
                    j += 2
                    k++
                }
                if (extractCurve) break
            }

            for (d in slopes.indices) {
                result.set(slopes[d], d)
            }
            return result
        }

        // Without a spline, velocity is a one-millisecond backward difference. The earlier value
        // is copied into result before the second call, because getValueFromNanos may return
        // valueBuffer, and that call overwrites it.
        val previousValue = getValueFromNanos((clampedTime - 1L) * 1_000_000L, initialValue, targetValue, initialVelocity)
        for (part in 0 until previousValue.size()) {
            result.set(previousValue.get(part), part)
        }
        val value = getValueFromNanos(clampedTime * 1_000_000L, initialValue, targetValue, initialVelocity)
        for (part in 0 until previousValue.size()) {
            // Scaling the per-millisecond change by 1000 gives units per second, so 0.40 then 0.42
            // yields 20. At time 0 both samples clamp to 0, which gives a velocity of 0.
            result.set((value.get(part) - result.get(part)) * 1000f, part)
        }
        return result
    }

    /**
     * An exact keyframe returns that keyframe's own vector and the ends return targetValue or
     * initialValue. Any other time is computed into valueBuffer.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        var currentTime = playTimeNanos / 1_000_000L
        val totalDuration = durationMillis.toLong()
        if (currentTime < 0L) {
            currentTime = 0L
        }
        val clampedTime = (if (currentTime <= totalDuration) currentTime else totalDuration).toInt()
        val preciseKeyframe = keyframes.get(clampedTime)

        // The keyframe check runs first, so a keyframe at 0 or at durationMillis wins over
        // initialValue and targetValue.
        if (preciseKeyframe != null) {
            return preciseKeyframe.value
        } else if (clampedTime >= durationMillis) {
            return targetValue
        } else if (clampedTime <= 0) {
            return initialValue
        }

        prepare(initialValue, targetValue, initialVelocity)
        val result = valueBuffer!!

        if (splineData !== CurveDefaults.emptySpline) {
            // fractionAt with false gives the eased time in seconds, despite the variable's name.
            val timeMs = fractionAt(findKeyframeIndex(clampedTime), clampedTime, false)

            val positions = positionBuffer
            val maxCurve = splineData.arcs as Array<Array<Arc>>
            var dim = maxCurve.size - 1
            var start = maxCurve[0][0].startTime
            val end = maxCurve[dim][0].endTime
            val length = positions.size

            if (!(timeMs < start) && !(timeMs > end)) {
                var extractCurve = false
                for (i in maxCurve.indices) {
                    var j = 0
                    var k = 0
                    while (j < length - 1) {
                        val c = maxCurve[i][k]
                        if (timeMs <= c.endTime) {
                            if (c.isLinear) {
                                val startF = c.startTime
                                val multipliers = c.inverseDuration
                                val startX = c.startX
                                // A linear arc goes from start to end by elapsed arc time times
                                // inverseDuration, so startX 2 and endX 6 halfway through give 4.
                                positions[j] = (c.endX - startX) * ((timeMs - startF) * multipliers) + startX
                                val startY = c.startY
                                positions[j + 1] = (c.endY - startY) * ((timeMs - startF) * multipliers) + startY
                            } else {
                                c.setPoint(timeMs)
                                // For a curved arc, setPoint fixes the angle for the time, and the
                                // point is offset from the center by the sine and cosine scaled by
                                // radiusX and radiusY.
                                positions[j] = c.sinAngle * c.radiusX + c.centerX
                                positions[j + 1] = c.cosAngle * c.radiusY + c.centerY
                            }
                            extractCurve = true
                        }
                        j += 2
                        k++
                    }
                    if (extractCurve) break
                }
            } else {
                // Outside the spline: extend from the nearest end along its slope
                if (timeMs > end) {
                    // Past the end, the anchor is the end time on the last curve. Before the
                    // start, it is the first curve's start time.
                    start = end
                } else {
                    dim = 0
                }
                // The offset in seconds from the anchor. The position is the anchor point plus
                // slope times this offset, so slope 3 and offset 0.2 add 0.6.
                val fraction = timeMs - start
                var index2 = 0
                var k = 0
                while (index2 < length - 1) {
                    val c = maxCurve[dim][k]
                    val linear = c.isLinear
                    val centerY = c.centerY
                    val centerX = c.centerX
                    if (linear) {
                        val startF = c.startTime
                        val multipliers = c.inverseDuration
                        val startX = c.startX
                        positions[index2] = centerX * fraction + ((c.endX - startX) * ((start - startF) * multipliers) + startX)
                        val startY = c.startY
                        positions[index2 + 1] = centerY * fraction + ((c.endY - startY) * ((start - startF) * multipliers) + startY)
                    } else {
                        c.setPoint(start)
                        val x = c.sinAngle * c.radiusX + centerX
                        positions[index2] = c.slopeX() * fraction + x
                        val y = c.cosAngle * c.radiusY + centerY
                        positions[index2 + 1] = c.slopeY() * fraction + y
                    }
                    index2 += 2
                    k++
                }
            }

            for (i in positions.indices) {
                result.set(positions[i], i)
            }
        } else {
            val index = findKeyframeIndex(clampedTime)
            val fraction = fractionAt(index, clampedTime, true)
            val f0 = keyframes.get(times.get(index))
            // A missing keyframe falls back to initialValue on the left and targetValue on the
            // right.
            val start = f0?.value ?: initialValue
            val f1 = keyframes.get(times.get(index + 1))
            val end = f1?.value ?: targetValue
            val size = result.size()
            for (part in 0 until size) {
                // Example: start 10, end 30 and fraction 0.25 give 0.75*10 + 0.25*30 = 15.
                result.set((1 - fraction) * start.get(part) + fraction * end.get(part), part)
            }
        }
        return result
    }

    /**
     * No start delay is applied, and the play time is used as given.
     */
    override val delayMillis: Int
        get() = 0
}
