package unnamed

/** A brush-valued foreground style; it has no flat color. */
data class BrushStyle(val value: ShaderBrushSource, override val alpha: Float) : ForegroundStyle {
    /**
     * A brush style has no flat color, so consumers must draw through brush().
     */
    override fun color() = ColorConstants.unspecified
    override fun brush(): BrushSource = value
}
