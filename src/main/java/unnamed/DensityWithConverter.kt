/*
 * A density that routes sp and px conversion through a FontScaleConverter. toPx accepts only sp
 * units and throws IllegalStateException for any other unit.
 */
package unnamed

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : ComposeDensity {
    override fun toSp(px: Float): TextUnit = converter.convertPxToSp(px).sp
    override fun toPx(sp: TextUnit): Float =
        if (sp.isSp) converter.convertSpToPx(sp.value) else error("Only Sp can convert to Px")
}
