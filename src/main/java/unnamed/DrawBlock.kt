/*
 * Acts as a single draw callback in which first, second, third and blockWidth mean different
 * things for each kind, so each constructor must supply objects that match the casts of its kind.
 * For kind 1, the two Ref arguments carry state from one call to the next: each call appends its
 * boxes after the previous ones and adds its paragraph's advance to the running height. Paragraphs
 * must therefore be passed top to bottom with the same refs. Kinds 0 and 2 change the canvas
 * transform and undo it in a finally block, so a throwing draw leaves no shift or rotation behind.
 */
package unnamed

import android.text.Layout
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Three drawing lambdas behind one class, picked by [kind]:
 * 0 draws the cached image shifted to its bounds, 1 fills the character bounding boxes of one
 * paragraph, any other value draws the progress arc with its arrow.
 */
class DrawBlock : (Any?) -> Unit {
    /**
     * Chooses the branch in invoke; the boxes constructor always sets 1.
     */
    val kind: Int
    /**
     * Passed to drawImage for kind 0, read as a packed start/end range for kind 1, and passed to
     * drawArc and drawArrow otherwise.
     */
    val blockWidth: Long
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(blockWidth: Long, boxes: FloatArray, arrayStart: Ref.IntRef, currentHeight: Ref.FloatRef) {
        kind = 1
        this.blockWidth = blockWidth
        first = boxes
        second = arrayStart
        third = currentHeight
    }

    /**
     * Arguments whose types do not match the casts for the given kind make invoke throw
     * ClassCastException.
     */
    constructor(first: Any?, second: Any?, blockWidth: Long, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.blockWidth = blockWidth
        this.third = third
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bounds = first as Bounds
                val imageRef = second as Ref.ObjectRef<*>
                val filter = third as TintFilter
                val scope = p1 as ContentScope
                // The content is drawn first, so the image is layered on top of it.
                scope.drawContent()
                val left = bounds.left
                val top = bounds.top
                val canvasState = scope.canvasState
                (canvasState.drawingContext.transform as TransformOps).translate(left, top)
                // The translation lets the image be drawn at the origin; the finally block applies
                // the inverse shift even if drawImage throws.
                try {
                    CanvasScope.drawImage(scope, imageRef.element as CachedImage, blockWidth, 0L, 0.0f, filter, 0, 890)
                } finally {
                    (canvasState.drawingContext.transform as TransformOps).translate(-left, -top)
                }
            }
            1 -> {
                val byArray = first as FloatArray
                val from2 = second as Ref.IntRef
                val into = third as Ref.FloatRef
                val textLayoutInfo = p1 as TextLayoutInfo
                val paragraphInfo = textLayoutInfo.paragraph
                // Clamps the paragraph's range to the packed range: start is the larger start, end
                // the smaller end. For example, paragraph 10..30 and range 15..40 give 15..30.
                val finalStartOffset =
                    if (textLayoutInfo.startIndex > PackedRange.startOffset(blockWidth)) textLayoutInfo.startIndex
                    else PackedRange.startOffset(blockWidth)
                val finalEndOffset =
                    if (textLayoutInfo.endIndex >= PackedRange.endOffset(blockWidth)) PackedRange.endOffset(blockWidth)
                    else textLayoutInfo.endIndex

                // Find the offset range that needs compute char bounding boxes for the selected and visible
                // text range.
                val packedOffsets = RangePacking.combine(
                    textLayoutInfo.offsetOf(finalStartOffset),
                    textLayoutInfo.offsetOf(finalEndOffset),
                )

                // Compute element bounding boxes for the packedOffsets range.
                val index = from2.element
                val lineLayout = paragraphInfo.layout
                val startOffset = PackedRange.startOffset(packedOffsets)
                val endOffset = PackedRange.endOffset(packedOffsets)
                val layout: Layout = lineLayout.layout
                val length = layout.text.length
                // The last check needs four free floats per character from index; for example,
                // offsets 3..8 need 20 slots.
                if (startOffset < 0) {
                    Checks.fail("startOffset must be > 0")
                }
                if (startOffset >= length) {
                    Checks.fail("startOffset must be less than text length")
                }
                if (endOffset <= startOffset) {
                    Checks.fail("endOffset must be greater than startOffset")
                }
                if (endOffset > length) {
                    Checks.fail("endOffset must be smaller or equal to text length")
                }
                if (byArray.size - index < (endOffset - startOffset) * 4) {
                    Checks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
                }
                // endOffset is exclusive, so the last character, endOffset - 1, picks the final
                // line, and every line in between is visited.
                var line = lineLayout.lineForOffset(startOffset)
                val lastLine = lineLayout.lineForOffset(endOffset - 1)
                val positions = HorizontalPositions(lineLayout)
                if (line <= lastLine) {
                    var box = index
                    while (true) {
                        val lineStart = layout.getLineStart(line)
                        val lineEnd = lineLayout.lineEnd(line)
                        // Only the part of the range inside this line is walked, so a range
                        // spanning several lines writes each character once.
                        var offset = max(startOffset, lineStart)
                        val stop = min(endOffset, lineEnd)
                        val top = lineLayout.lineTop(line)
                        val bottom = lineLayout.lineBottom(line)
                        // Layout reports 1 for a left-to-right paragraph.
                        val ltrParagraph = layout.getParagraphDirection(line) == 1
                        while (offset < stop) {
                            val rtlChar = layout.isRtlCharAt(offset)
                            val left: Float
                            val right: Float
                            // For a right-to-left character, the position at offset is its right
                            // edge and offset + 1 its left edge; otherwise the reverse. The last
                            // flag is true only when the character's direction matches the
                            // paragraph's.
                            if (ltrParagraph && !rtlChar) {
                                left = positions.position(offset, false, false, true)
                                right = positions.position(offset + 1, true, true, true)
                            } else if (ltrParagraph && rtlChar) {
                                right = positions.position(offset, false, false, false)
                                left = positions.position(offset + 1, true, true, false)
                            } else if (!ltrParagraph && rtlChar) {
                                right = positions.position(offset, false, false, true)
                                left = positions.position(offset + 1, true, true, true)
                            } else {
                                left = positions.position(offset, false, false, false)
                                right = positions.position(offset + 1, true, true, false)
                            }
                            // Each box is stored as left, top, right, bottom.
                            byArray[box] = left
                            byArray[box + 1] = top
                            byArray[box + 2] = right
                            byArray[box + 3] = bottom
                            box += 4
                            offset++
                        }
                        // Entry was guarded by line <= lastLine, so this break always ends the
                        // loop.
                        if (line == lastLine) {
                            break
                        }
                        line++
                    }
                }

                // Apply extraSpacing to all element bounding boxes of current line.
                if (paragraphInfo.extraSpacing != 0f) {
                    // Only the top and bottom of each box, at slots 1 and 3, move down by
                    // extraSpacing; left and right stay.
                    val count = PackedRange.lengthOf(packedOffsets)
                    for (boundingBox in 0 until count) {
                        val top = boundingBox * 4 + index
                        byArray[top + 1] += paragraphInfo.extraSpacing
                        byArray[top + 3] += paragraphInfo.extraSpacing
                    }
                }

                // Shift the new boxes down by the height of the paragraphs before this one.
                val end = PackedRange.lengthOf(packedOffsets) * 4 + from2.element
                var i = from2.element
                while (i < end) {
                    byArray[i + 1] += into.element
                    byArray[i + 3] += into.element
                    i += 4
                }

                // Advancing the shared refs makes the next paragraph's call append after these
                // boxes and below this paragraph.
                from2.element = end
                into.element += paragraphInfo.advance
            }
            else -> {
                val progress = first as FloatSource
                val alphaState = second as ProgressState
                val arrow = third as ArrowShape
                val scope = p1 as CanvasScope
                val value = progress.invoke()
                // Maps progress 0.4..1 onto 0..1, giving 0 below 0.4 and capping values above 1
                // first; 0.7 gives (0.7 - 0.4) * 5 / 3 = 0.5.
                val adjusted = max(min(1.0f, value) - 0.4f, 0.0f) * 5.0f / 3.0f
                // Beyond 1, the term overshoot - overshoot² / 4 adds a bend; at the cap of 2 it
                // adds 2 - 1 = 1, so rotation grows by 0.5.
                val overshoot = (abs(value) - 1.0f).coerceIn(0.0f, 2.0f)
                // Example: value 0.7 gives adjusted 0.5 and overshoot 0, so rotation = (0.2 -
                // 0.25) * 0.5 = -0.025, startAngle = -9 and endAngle = (0.4 - 0.025) * 360 = 135.
                val rotation = (0.4f * adjusted + -0.25f + (overshoot - overshoot.pow(2) / 4.0f)) * 0.5f
                val startAngle = rotation * 360.0f
                val endAngle = (0.8f * adjusted + rotation) * 360.0f
                val values = ArcValues(rotation, startAngle, endAngle, min(1.0f, adjusted))
                val alpha = (alphaState.value as Number).toFloat()
                val center = scope.center()
                val context = scope.drawingContext()
                val previousSize = context.size()
                // previousSize is captured before the save and handed to ContextRestorer.restore
                // in finally, which runs even if drawing throws.
                context.canvas().save()
                try {
                    (context.transform as TransformOps).rotate(rotation, center)
                    val radius = scope.toPx(5.5f)
                    // The half side of the box is the radius plus half the stroke width; with
                    // toPx(x) = x, 5.5 + 1.25 = 6.75 gives a 13.5 square centred on the canvas.
                    val halfExtent = scope.toPx(2.5f) / 2.0f + radius
                    // Packed point: x in the high 32 bits, y in the low 32 bits.
                    val mid = SizeMath.center(scope.size())
                    val centerX = Float.fromBits((mid shr 32).toInt())
                    val centerY = Float.fromBits((mid and 0xffffffffL).toInt())
                    val bounds = Bounds(
                        centerX - halfExtent,
                        centerY - halfExtent,
                        centerX + halfExtent,
                        centerY + halfExtent,
                    )
                    // The sweep equals 0.8 * adjusted * 360, so the arc's length depends only on
                    // adjusted, while overshoot only moves where it starts.
                    CanvasScope.drawArc(
                        scope,
                        blockWidth,
                        startAngle,
                        endAngle - startAngle,
                        bounds.topLeft(),
                        bounds.size(),
                        alpha,
                        StrokeStyle(scope.toPx(2.5f), 0.0f, 0, 0, 26),
                        768,
                    )
                    // drawArrow receives the same bounds, blockWidth, alpha and ArcValues as the
                    // arc drawn above.
                    ArrowDrawing.drawArrow(scope, arrow, bounds, blockWidth, alpha, values)
                } finally {
                    ContextRestorer.restore(context, previousSize)
                }
            }
        }
    }
}
