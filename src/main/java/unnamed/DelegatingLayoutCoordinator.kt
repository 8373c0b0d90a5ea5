/*
 * Forwards measuring and intrinsic size queries to a replaceable strategy. It passes the strategy
 * itself and the wrapped coordinator, which must be set before any of these calls. Alignment lines
 * come from the lookahead delegate when one exists. Placement runs base placement before drawing,
 * and drawing paints the wrapped content and then, if layout bounds are shown, an outline.
 */
package unnamed

import kotlin.jvm.functions.Function1

class DelegatingLayoutCoordinator(
    layoutNode: LayoutNode,
    strategy: MeasurePolicy
) : LayoutCoordinates(layoutNode) {

    var strategy: MeasurePolicy = strategy
        set(value) {
            // A new strategy whose node has flag bit 0x200 set is not stored; warn() runs and the
            // previous strategy stays.
            if (value != field && ((value as ModifierNode2).node.flags and 0x200) != 0) {
                warn()
                return
            }
            field = value
        }

    /**
     * Created at construction only when the node has a lookahead root; otherwise
     * ensureLookaheadDelegate creates it later.
     */
    override var lookaheadDelegate: LookaheadDelegate2? =
        if (layoutNode.lookaheadRoot != null) LookaheadDelegate2(this) else null

    init {
        // Unlike the setter, construction keeps a flagged strategy and only warns.
        if (((strategy as ModifierNode2).node.flags and 0x200) != 0) {
            warn()
        }
    }

    override fun ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = LookaheadDelegate2(this)
        }
    }

    /**
     * The strategy is cast to ModifierNode2 here and in the flag checks, so any other
     * MeasurePolicy throws ClassCastException.
     */
    override val modifierNode: ModifierNode2
        get() = (strategy as ModifierNode2).node

    override fun measure(constraints: Long): Placeable {
        setConstraints(constraints)
        // The strategy measures the wrapped coordinator, and this coordinator itself is returned
        // as the Placeable.
        val size = strategy.measure(this, wrapped!!, constraints)
        setMeasuredSize(size)
        markMeasured()
        return this
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val lookaheadDelegate = lookaheadDelegate
        if (lookaheadDelegate != null) {
            val alignmentLinesMap = lookaheadDelegate.alignmentLines
            val i = alignmentLinesMap.indexOf(alignmentLine)
            // A line missing from the delegate's map yields Int.MIN_VALUE, with no fallback to
            // defaultAlignmentLine.
            if (i >= 0) {
                return alignmentLinesMap.positions[i]
            }
            return Int.MIN_VALUE
        }
        return defaultAlignmentLine(alignmentLine)
    }

    override fun minIntrinsicWidth(height: Int): Int {
        return strategy.minIntrinsicWidth(this, wrapped!!, height)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        return strategy.minIntrinsicHeight(this, wrapped!!, width)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return strategy.maxIntrinsicWidth(this, wrapped!!, height)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return strategy.maxIntrinsicHeight(this, wrapped!!, width)
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>) {
        placeBase(position, zIndex, layerBlock)
        if (isPlacing) {
            return
        }
        prepareForPlacement()
        val wrapped = wrapped!!
        val oldShallow = wrapped.isShallow
        // The wrapped coordinator takes this coordinator's isShallow only for the draw and gets
        // its own value back afterwards.
        wrapped.isShallow = isShallow
        drawTarget().draw()
        wrapped.isShallow = oldShallow
    }

    override fun drawContent(drawScope: DrawScope2, layer: GraphicsLayer) {
        val wrapped = wrapped!!
        wrapped.drawWrappedContent(drawScope, layer)
        val view = NodeUnwrapper.unwrap(layoutNode) as AndroidComposeView
        if (view.showLayoutBounds) {
            val wrapped = this.wrapped
            // The outline appears only when the wrapped size differs or the wrapped coordinator
            // sits away from offset zero.
            if (wrapped != null &&
                (!IntSizes.areIntSizesEqual(size, wrapped.size) ||
                    !IntOffsets.areIntOffsetsEqual(wrapped.lastPosition, 0L))
            ) {
                val size = size
                // Size packs width in the high 32 bits and height in the low 32; width 100 and
                // height 40 give a rect from 0.5,0.5 to 99.5,39.5.
                drawScope.drawRect(
                    0.5f,
                    0.5f,
                    (size shr 32).toInt() - 0.5f,
                    (size and 0xFFFFFFFFL).toInt() - 0.5f,
                    debugBoundsPaint
                )
            }
        }
    }

    companion object {
        // Outline paint used when layout bounds are shown.
        val debugBoundsPaint = createPaint().apply {
            setColor(Colors.debugBounds)
            setStrokeWidth(1f)
            setStyle(1)
        }
    }
}
