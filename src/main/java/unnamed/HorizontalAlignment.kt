/*
 * Adapts a w50 alignment to sh2, reading the available width from a packed Long.
 */
package unnamed

data class HorizontalAlignment(val alignment: w50) : sh2 {
    override fun a(
        bounds: vy1,
        packed: Long,
        size: Int,
        layoutDirection: c52
    ): Int {
        // the available width is packed in the upper 32 bits
        val contentWidth = packed shr 32
        // E.g. packed 0x0000_0064_0000_0032 gives contentWidth 100; size and direction pass
        // through unchanged.
        return alignment.a(size, contentWidth.toInt(), layoutDirection)
    }

    override fun hashCode(): Int = alignment.a.hashCode()

    override fun toString(): String {
        return "Horizontal(alignment=$alignment)"
    }
}
