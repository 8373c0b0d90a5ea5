/*
 * Collects many interface implementations in one class, with the integer `type` choosing what
 * getInstance creates and what toString prints. It spreads items with space-between placement
 * (reversed for any direction other than Ltr) and forwards hit tests to a node's outer
 * coordinator. It builds typefaces with shortcuts to the platform defaults, and it limits a
 * directory scan through counters on FileDescriptorCounter that all callers share under its lock.
 * The companion object holds helpers that keep no state of their own: typeface creation, a polygon
 * builder that repeats or mirrors points around the center (0.5, 0.5), HSL-to-color conversion and
 * piecewise-linear curve lookup.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.SystemClock
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import javax.crypto.KeyAgreement

open class CryptoProviderFactory : HorizontalArrangement, VerticalArrangement, ColorBlender, EngineFactory,
    TypefaceFactory, WeakBitmapCache, HitTestSource, NodeFilter {

    /**
     * Set once by a constructor: the first one always stores 1, and the second stores its first
     * argument. toString gives the arrangement label only for 0.
     */
    val type: Int

    /**
     * type is 1 whatever i is; i only feeds the precomputation below.
     */
    constructor(i: Int) {
        type = 1
        // Precomputes the values for the power-of-two exponents; the table itself is not kept.
        val map = HashMap<Int, Int>().also {
            val k = i - 2
            val l = DescriptorFactory.bitLength(k)
            // negK is the prefix argument of every powMod call made here.
            val negK = ModMath.inverse(-i)

            // Example: k = 998 (binary 1111100110) with l = 10 stores exponents 64, 128 and 256
            // from the first branch. The second branch adds the low parts 102, 230 and 486, which
            // lie below the set bits 128, 256 and 512. Smaller exponents are skipped by the 64
            // threshold.
            for (i2 in 1..<l) {
                var u = 1 shl (i2 - 1)
                // Only exponents of at least 64 are stored, and containsKey stops the same
                // exponent from being computed twice.
                if (u >= 64 && !it.containsKey(u)) {
                    it[u] = powMod(i, negK, u)
                }
                u = 1 shl i2
                // For each set bit u of k, b is the part of k below that bit.
                if ((k and u) != 0) {
                    val b = ((u - 1) and k)
                    if (b >= 64 && !it.containsKey(b)) {
                        it[b] = powMod(i, negK, b)
                    }
                }
            }
        }
    }

    constructor(i : Int, b : Byte) {
        type = i
    }

    /**
     * Converts l into the outer coordinator's frame with fromParentPosition. It then runs that
     * coordinator's hit test with DragScope.semanticsSource, a fixed 1, and the passed nn and z.
     */
    override fun childHitTest(t: FocusNode, l: Long, nn: HitResult, i: Int, z: Boolean) {
        val nodes = t.nodes
        val outer = nodes.outerCoordinator
        val f = DragScope.pointerSource
        val position = outer.fromParentPosition(l)
        nodes.outerCoordinator.hitTest(DragScope.semanticsSource, position, nn, 1, z)
    }

    override fun trimMemory(i: Int) {
    }

    override fun spacing(): Float = 0.00f


    /**
     * Always passes false for the flag that arrangeHorizontally sets to true for right-to-left
     * layouts.
     */
    override fun arrangeVertically(i: Int, scope: ConfigurableFactory, sizes: IntArray, positions: IntArray) {
        ArrangementPlacement.placeSpaceBetween(i, sizes, positions, false)
    }

    /**
     * The last argument is false only for LayoutDirection.Ltr; every other direction passes true.
     */
    override fun arrangeHorizontally(
        jv: ComposeDensity,
        i: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        positions: IntArray
    ) {
        if (layoutDirection == LayoutDirection.Ltr)
            ArrangementPlacement.placeSpaceBetween(i, sizes, positions, false)
        else
            ArrangementPlacement.placeSpaceBetween(i, sizes, positions, true)

    }

    override fun priority(): Int = 8


    /**
     * Only type 0 gets the arrangement label. Any other type, including the 1 set by the first
     * constructor, falls back to the default Object string.
     */
    override fun toString(): String {
        return when (this.type) {
            0 -> "Arrangement#SpaceBetween"
            else -> return super.toString()
        }
    }

    /**
     * Packs the raw bits of the scale from ScaleMath.scaleFor into both the high and the low 32
     * bits, so both halves carry the same value.
     */
    override fun blend(l: Long, l1: Long): Long {
        val o = ScaleMath.scaleFor(l, l1)
        val l2 = (o.toRawBits().toLong() shl 32) or (o.toRawBits().toLong() and 0xffffffffL)
        val a = ScaleFactorSupport.marker
        return l2
    }

    // The type picks the engine: 12 key agreement, 13 key pair generator, otherwise message digest.
    override fun getInstance(s: String, provider: Provider?): Any {
        // A null provider goes through the standard lookup of registered providers; otherwise only
        // the given provider is asked. Either way, an algorithm name s that no provider offers
        // throws NoSuchAlgorithmException.
        return when (type) {
            12 -> if (provider == null) KeyAgreement.getInstance(s) else KeyAgreement.getInstance(s, provider)
            13 -> if (provider == null) KeyPairGenerator.getInstance(s) else KeyPairGenerator.getInstance(s, provider)
            else -> if (provider == null) MessageDigest.getInstance(s) else MessageDigest.getInstance(s, provider)
        }
    }


    /**
     * Runs one reduction step per whole 32 bits of j, then one partial step for the remaining j %
     * 32 bits. Each step adds v times a factor taken from prefix times the running value, then
     * drops the low bits. Example: j = 70 runs two 32-bit steps and then one 6-bit step. In that
     * step the mask -1 ushr -6 shifts by 26 (Kotlin uses the low five bits of a shift count) and
     * gives 63.
     */
    fun powMod(v: Int, prefix: Int, j: Int): Int {
        var i2 = 1
        var k = j
        while (k >= 32) {
            // Int multiplication wraps, so prefix * i2 is taken modulo 2^32 and masked to its
            // unsigned value before the Long multiply by v.
            i2 = ((((prefix * i2).toLong() and 0xFFFF_FFFFL) * v + i2) ushr 32).toInt()
            k -= 32
        }
        // When j is a multiple of 32 no partial step runs; j = 0 returns 1.
        return if (k > 0) {
            (((((prefix * i2) and (-0x1 ushr (-k))).toLong() and 0xFFFF_FFFFL) * v + i2) ushr k).toInt()
        } else {
            i2
        }
    }

    override fun set(kh: CacheKey, bitmap: Bitmap?, materialResources: Map<*, *>?, i: Int) {

    }


    /**
     * A side that is not a PixelDimension counts as Int.MAX_VALUE, so it never blocks the result.
     * For example, width 150 px with a non-pixel height is large, but width 100 px is not, because
     * the test is strictly above 100.
     */
    override fun isLargeSize(nx: DimensionSize): Boolean {
        var w = Int.MAX_VALUE
        var h = Int.MAX_VALUE
        val wValue = nx.width
        if (wValue is PixelDimension) w = wValue.pixels
        val hValue = nx.height
        if (hValue is PixelDimension) h = hValue.pixels
        return w > 100 && h > 100
    }

    /**
     * Always a miss: set stores nothing, so no bitmap is ever found.
     */
    override fun get(kh: CacheKey): CachedBitmap? {
        return null
    }

    override fun interceptOutOfBounds(nn: HitResult, t: FocusNode): Boolean {
        return false
    }


    override fun isExcluded(nj: ModifierNode2): Boolean {
        return false
    }

    /**
     * Included only when the semantics node built for the layout node of nj reports isVisible.
     */
    override fun isIncluded(nj: ModifierNode2): Boolean {
        return JsonFields.semanticsNodeOf(FocusTraversal.requireLayoutNode(nj), false).isVisible()
    }

    /**
     * True when there are no collapsed semantics or their clearingSemantics is false or null; only
     * an explicit true gives false.
     */
    override fun isCachedLayout(t: FocusNode): Boolean {
        return t.collapsedSemantics()?.clearingSemantics != true
    }

    /**
     * Passes no family, so style 0 with Normal or Bold weight gets a platform default typeface.
     */
    override fun createDefault(ff: FontWeight, i: Int): Typeface? {
        return createTypeface(null, ff,i)
    }

    override fun createNamed(sh: FontFamily2, ff: FontWeight, i: Int): Typeface? {
       return  createTypeface(sh.name, fontWeight = ff, fontStyle = i)
    }




    // Re-checks the open descriptor count at most every 30 calls or every 30 seconds.
    override fun isSmallCache(): Boolean {
        // The count, the time and the flag are shared static state, so reading and updating them
        // under one lock keeps concurrent callers from interleaving.
        synchronized(FileDescriptorCounter.lock) {
            // The post-increment counts this call before the comparison. The cached flag answers
            // while the count is below 30 and 30000 ms have not passed since the last scan; the
            // next call rescans and resets both.
            if (FileDescriptorCounter.checkCount++ < 30 &&
                SystemClock.uptimeMillis() <= FileDescriptorCounter.lastCheckTime + 30000
            ) {
                return FileDescriptorCounter.hasCapacity
            }
            FileDescriptorCounter.checkCount = 0
            FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
            // A null listing counts as zero entries, which reports capacity.
            val files = FileDescriptorCounter.descriptorDir.list() ?: emptyArray()
            // Fewer than 800 entries means capacity; 800 or more sets the flag to false until the
            // next rescan.
            FileDescriptorCounter.hasCapacity = files.size < 800
            return FileDescriptorCounter.hasCapacity
        }
    }

    val cache: CacheEntry?
        get() {
            synchronized(this) {}
            return null
        }

    /**
     * Collections.singletonList holds exactly one adapter and cannot be resized; add or remove
     * throws UnsupportedOperationException.
     */
    fun createExecutorList(executor: Executor): MutableList<ExecutorCallAdapterFactory> {
        return Collections.singletonList(ExecutorCallAdapterFactory(executor))
    }

    fun createEmptyList(): List<*> {
        return Collections.emptyList<Any>()
    }

    val defaultPalette: PolygonShape
        get() {
            // Built on the first read and then served from RotationConstants.cachedPalette. The
            // points pack x in the high 32 bits and y in the low bits, for example (0.193, 0.277).
            // endCapResolution 12 has bit 8 set, so the two points are rotated 10 times, 36
            // degrees apart, giving 20 vertices.
            return RotationConstants.cachedPalette ?: buildColorWheel(
                this,
                    points = listOf(
                        PointNRound(
                            (0.193f.toRawBits().toLong() shl 32) or (0.277f.toRawBits().toLong() and 0xffffffffL),
                            CornerRadius(0.053f, 2)
                        ),
                        PointNRound(
                            (0.176f.toRawBits().toLong() shl 32) or (0.055f.toRawBits().toLong() and 0xffffffffL),
                            CornerRadius(0.053f, 2)
                        ),
                    ),
                    cornerResolution = 10,
                    endCapResolution = 12
                ).normalized().also { RotationConstants.cachedPalette = it }
        }

    companion object {

        val defaultValue: Long
            get() = Color2.defaultColor

        fun createTypeface(
            familyName: String?,
            fontWeight: FontWeight,
            fontStyle: Int
        ): Typeface? {
            // Both shortcuts need style 0 and a null or empty family name: Normal gives
            // Typeface.DEFAULT and Bold gives Typeface.DEFAULT_BOLD.
            return if (fontStyle == 0 && fontWeight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else if (fontStyle == 0 && fontWeight == FontWeight.Bold && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT_BOLD
            } else {
                // Uses the exact numeric weight of fontWeight and sets italic only when fontStyle
                // is 1. A null family uses DEFAULT as the base typeface.
                Typeface.create(
                    if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                    fontWeight.weight,
                    fontStyle == 1
                )
            }
        }

        /**
         * Turns points, given as packed offsets around the center (0.5, 0.5), into a vertex
         * outline. Bit 8 of endCapResolution chooses between two methods: rotating the whole list
         * cornerResolution times, or mirroring it across 2 * cornerResolution sectors. The offsets
         * are then flattened to an x,y array with one rounding per vertex and passed to
         * JsonFields.createPolygon.
         */
        fun buildColorWheel(
            vy1: CryptoProviderFactory,
            points: List<PointNRound>,
            cornerResolution: Int,
            endCapResolution: Int
        ): PolygonShape {
            // The center is packed like every offset: the float bits of x in the high half, y in
            // the low half.
            val center = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
            val segments: List<PointNRound>
            // Bit 8 clear takes the mirrored branch; 12 from defaultPalette has it set and takes
            // the rotation branch.
            if ((endCapResolution and 8) == 0) {
                // Mirrors every point inside each sector of the circle.
                val angles = ArrayList<Float>(points.size)
                for (point in points) {
                    val linearCurve = RotationConstants.linearCurve
                    val relative = OffsetMath.minus(point.offset, center)
                    // atan2 of y (low half) over x (high half), converted to degrees; a relative
                    // offset of (0, 0.1) gives 90.
                    angles.add(
                        Math.atan2(
                            Float.fromBits((relative and 0xffffffffL).toInt()).toDouble(),
                            Float.fromBits((relative shr 32).toInt()).toDouble()
                        ).toFloat() * 180.0f / 3.1415927f
                    )
                }
                val distances = ArrayList<Float>(points.size)
                for (point in points) {
                    distances.add(OffsetMath.distance(OffsetMath.minus(point.offset, center)))
                }
                // Each turn is split into twice cornerResolution sectors; cornerResolution 3 gives
                // 6 sectors of 60 degrees.
                val steps = cornerResolution * 2
                val sector = 360.0f / steps
                segments = buildList {
                    for (step in 0 until steps) {
                        for (index in points.indices) {
                            // Odd steps walk the points in reverse and skip index 0, so each of
                            // them emits one point fewer. With n points and cornerResolution 3,
                            // the steps give 3n + 3(n - 1) entries.
                            val mirrored = step % 2
                            val pointIndex = if (mirrored != 0) points.lastIndex - index else index
                            if (pointIndex <= 0 && mirrored != 0) {
                                continue
                            }
                            val linearCurve = RotationConstants.linearCurve
                            val base = step * sector
                            val angle = if (mirrored == 0) {
                                angles[pointIndex]
                            } else {
                                // Reflects the point's angle about angles[0] + sector / 2. For
                                // example, with angles[0] = 10 and sector 60, a point at 20
                                // degrees lands at 2 * 10 + 60 - 20 = 60 degrees.
                                angles[0] * 2.0f + (sector - angles[pointIndex])
                            }
                            val radians = ((base + angle) / 360.0f * 2.0f * 3.1415927f).toDouble()
                            val x = Math.cos(radians).toFloat()
                            val y = Math.sin(radians).toFloat()
                            val direction = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                            // Places the point at its original distance from the center along the
                            // new direction (cos, sin).
                            val offset = OffsetMath.plus(OffsetMath.scale(distances[pointIndex], direction), center)
                            add(PointNRound(offset, points[pointIndex].rounding))
                        }
                    }
                }
            } else {
                // Repeats the points, rotated around the center for each step.
                val size = points.size
                // index cycles through the list while step / size counts the turns. For example, 2
                // points with cornerResolution 10 give 20 entries, and entries 2 and 3 are rotated
                // by 36 degrees.
                segments = (0 until size * cornerResolution).map { step ->
                    val linearCurve = RotationConstants.linearCurve
                    val index = step % size
                    val pos = points[index].offset
                    // step / size is integer division, so every point in one pass of the list
                    // shares the same angle of turns * 2π / cornerResolution radians.
                    val angle = (step / size) * 360.0f / cornerResolution / 360.0f * 2.0f * 3.1415927f
                    val relative = OffsetMath.minus(pos, center)
                    val x = Float.fromBits((relative shr 32).toInt())
                    val y = Float.fromBits((relative and 0xffffffffL).toInt())
                    val radians = angle.toDouble()
                    val rotatedX = x * Math.cos(radians).toFloat() - y * Math.sin(radians).toFloat()
                    val rotatedY = y * Math.cos(radians).toFloat() + x * Math.sin(radians).toFloat()
                    val rotated = (rotatedX.toRawBits().toLong() shl 32) or (rotatedY.toRawBits().toLong() and 0xffffffffL)
                    PointNRound(OffsetMath.plus(rotated, center), points[index].rounding)
                }
            }

            // Interleaves coordinates: even slots take x from the high half and odd slots take y
            // from the low half, so n segments fill 2n floats.
            val vertexCount = segments.size * 2
            val vertices = FloatArray(vertexCount)
            for (i in 0 until vertexCount) {
                val packed = segments[i / 2].offset
                vertices[i] = Float.fromBits((if (i % 2 == 0) packed shr 32 else packed and 0xffffffffL).toInt())
            }
            val roundings = buildList {
                for (point in segments) {
                    add(point.rounding)
                }
            }
            val centerX = Float.fromBits((center shr 32).toInt())
            val centerY = Float.fromBits((center and 0xffffffffL).toInt())
            return JsonFields.createPolygon(
                vertices,
                CornerRadius.none,
                roundings,
                centerX,
                centerY
            )
        }


        /**
         * Builds an opaque color (alpha 1) in ColorSpaceDefaults.srgb. The three channels come
         * from hslChannel with the usual red, green and blue offsets 0, 8 and 4.
         */
        fun hslToColor(f: Float, f1: Float, f2: Float): Long {
            val h = Color2.stable
            val e = ColorSpaceDefaults.srgb

            // NaN fails every comparison, so it also reaches ArgumentChecks.fail with the range
            // message.
            if (!(0f <= f && f <= 360f && 0f <= f1 && f1 <= 1f && 0f <= f2 && f2 <= 1f)) {
                ArgumentChecks.fail("HSL ($f, $f1, $f2) must be in range (0..360, 0..1, 0..1)")
            }
            return ConstraintFactoryExt.color(
                hslChannel(
                    f,
                    f1,
                    f2,
                    0
                ), hslChannel(f, f1, f2, 8), hslChannel(f, f1, f2, 4),
                1f, e
            )
        }

        /**
         * Example: pure red, hue 0, saturation 1, lightness 0.5, gives f4 = 0.5. Offset 0 gives k
         * = 0, clamped to -1, so 0.5 + 0.5 = 1. Offsets 8 and 4 clamp to 1 and give 0, so the
         * color is (1, 0, 0).
         */
        fun hslChannel(f: Float, f1: Float, f2: Float, i: Int): Float {
            val f3: Float = (f / 30f + i.toFloat()) % 12f
            val f4 = f1 * Math.min(f2, 1f - f2)
            return f2 - f4 * Math.max(-1f, Math.min(f3 - 3f, Math.min(9f - f3, 1f)))
        }


        /**
         * Looks up |f| in the sorted keys fs and their values fs1, then puts back the sign of f,
         * so the curve is odd-symmetric and f = 0 gives 0.
         */
        fun interpolateCurve(f: Float, fs: FloatArray, fs1: FloatArray): Float {
            val abs = Math.abs(f)
            val signum = Math.signum(f)
            // Arrays.binarySearch needs fs sorted ascending. A miss returns -(insertion point) -
            // 1.
            val binarySearch = Arrays.binarySearch(fs, abs)
            val length = fs.size
            if (binarySearch >= 0) {
                return signum * fs1[binarySearch]
            }
            // Insertion point of the value and the index of the entry below it.
            val i = -(binarySearch + 1)
            val i1 = i - 1
            // Past the last key, the curve continues along the line through the origin and the
            // last pair, and f keeps its own sign. For example, fs = [1, 2], fs1 = [10, 30] and f
            // = 4 give 30 / 2 * 4 = 60. A last key of 0 returns 0 instead of dividing. fs must be
            // non-empty: with no entries this branch reads index -1 and throws
            // ArrayIndexOutOfBoundsException.
            if (i1 >= length - 1) {
                val f1 = fs[length - 1]
                val f2 = fs1[length - 1]
                if (f1 == 0f) {
                    return 0f
                }
                return f2 / f1 * f
            }
            val f1: Float
            val f2: Float
            val f3: Float
            val f4: Float
            // Below the first key, interpolates from (0, 0) to the first pair.
            if (i1 == -1) {
                f2 = fs[0]
                f1 = fs1[0]
                f3 = 0f
                f4 = 0f
            } else {
                f3 = fs[i1]
                f2 = fs[i]
                f4 = fs1[i1]
                f1 = fs1[i]
            }
            // The fraction t is clamped to 0..1 and is 0 when the neighbouring keys are equal.
            // Example: fs = [1, 2], fs1 = [10, 30] and f = -1.5 give t = 0.5 and 10 + 20 * 0.5 =
            // 20, which becomes -20 after the sign is applied.
            return ((f1 - f4) * Math.max(0f, Math.min(1f, if (f3 == f2) 0f else (abs - f3) / (f2 - f3))) + f4) * signum
        }
    }
}
