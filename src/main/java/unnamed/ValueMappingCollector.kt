/*
 * Adapts values in a flow before forwarding them: mode 0 turns a FloatSize into an ImageSize, mode
 * 1 turns LayoutConstraints into an ImageSize, and any other mode unwraps a DataState, rethrowing
 * read failures. Values that map to nothing are dropped rather than forwarded.
 */
package unnamed

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value before passing it on to [downstream]; [mode] picks the mapping.
 */
class ValueMappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val size = value as FloatSize
                // The single packed value compared here maps straight to ORIGINAL; otherwise both
                // sides must be at least 0.5, so a size like 0.3 x 100 is dropped.
                val mapped = if (size.packedValue == 9205357640488583168L) {
                    ImageSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val width = size.width
                    // Infinite or NaN sides become UndefinedDimension, since roundToInt throws on
                    // NaN.
                    val widthDimension = if (!width.isInfinite() && !width.isNaN()) {
                        PixelDimension(size.width.roundToInt())
                    } else {
                        UndefinedDimension
                    }
                    val height = size.height
                    val heightDimension = if (!height.isInfinite() && !height.isNaN()) {
                        PixelDimension(size.height.roundToInt())
                    } else {
                        UndefinedDimension
                    }
                    ImageSize(widthDimension, heightDimension)
                } else {
                    null
                }
                if (mapped != null) {
                    downstream.emit(mapped)
                }
            }
            1 -> {
                val constraints = value as LayoutConstraints
                val packed = constraints.packedValue
                // The low two bits decide where the width and height fields sit and how wide they are
                val form = (packed and 3L).toInt()
                // Trace: form 0 gives offset 0 (13-bit width field, 18-bit height field), form 1
                // gives 2, form 2 gives 3, and form 3 gives 5 (18-bit width, 13-bit height).
                val offset = ((form and 2) shr 1) * 3 + ((form and 1) shl 1)
                val widthField = (packed shr 33).toInt() and ((1 shl (offset + 13)) - 1)
                val heightField = ((1 shl (18 - offset)) - 1) and (packed shr (offset + 46)).toInt()
                // A field equal to 1 on either side skips the emission; otherwise unbounded sides
                // become UndefinedDimension.
                if (widthField - 1 != 0 && heightField - 1 != 0) {
                    val width = if (constraints.hasBoundedWidth) {
                        PixelDimension(constraints.maxWidth)
                    } else {
                        UndefinedDimension
                    }
                    val height = if (constraints.hasBoundedHeight) {
                        PixelDimension(constraints.maxHeight)
                    } else {
                        UndefinedDimension
                    }
                    // Only the max bounds are used, so minimum constraints don't affect the
                    // emitted size.
                    downstream.emit(ImageSize(width, height))
                }
            }
            else -> when (val state = value as DataState) {
                is ReadFailure -> throw state.error
                is LoadedData -> downstream.emit(state.value)
                is UninitializedState, is FinalState -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
        }
    }
}
