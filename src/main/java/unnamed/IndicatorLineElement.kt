/*
 * Describes a modifier element whose node is a LoadingIndicatorState. create builds the node from
 * the five constructor values. update pushes those values into an existing node, along with fixed
 * focused and unfocused indicator thicknesses of 2 and 1. Equality, hashing and toString cover the
 * same five values plus both thicknesses.
 */
package unnamed

internal class IndicatorLineElement(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: EventBus,
    private val colors: TextFieldColors,
    private val textFieldShape: Shape?,
) : ModifierNodeElement3<LoadingIndicatorState>() {
    override fun create() =
        LoadingIndicatorState(enabled, isError, interactionSource, colors, textFieldShape)

    /**
     * The trailing arguments are the focused thickness 2 and then the unfocused thickness 1, in
     * the order toString labels them.
     */
    override fun update(node: LoadingIndicatorState) = node.update(
        enabled, isError, interactionSource, colors, textFieldShape,
        2.0.toFloat(),
        1.0.toFloat()
    )

    /**
     * Each thickness comparison has the same constant on both sides, so elements differ only
     * through the five constructor values.
     */
    override fun equals(other: Any?): Boolean = this === other

            || other is IndicatorLineElement
            && enabled == other.enabled
            && isError == other.isError
            && interactionSource == other.interactionSource
            && colors == other.colors
            && textFieldShape == other.textFieldShape
            && DpValues.areEqual(2.0.toFloat(), 2.0.toFloat())
            && DpValues.areEqual(1.0.toFloat(), 1.0.toFloat())

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + isError.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + colors.hashCode()
        // The shape may be null, which hashes to 0.
        result = 31 * result + textFieldShape.hashCode()
        result = 31 * result + 2.0.toFloat().hashCode()
        result = 31 * result + 1.0.toFloat().hashCode()
        return result
    }

    override fun toString() = "IndicatorLineElement(" +
            "enabled=$enabled, " +
            "isError=$isError, " +
            "interactionSource=$interactionSource, " +
            "colors=$colors, " +
            "textFieldShape=$textFieldShape, " +
            "focusedIndicatorLineThickness=" +
            "${DpValues.format(2.0.toFloat())}, " +
            "unfocusedIndicatorLineThickness=" +
            "${DpValues.format(1.0.toFloat())}" +
            ")"
}
