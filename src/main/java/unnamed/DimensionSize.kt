/*
 * Pairs a width and height. Unspecified uses the undefined value for both, and toString prints it
 * as Size.
 */
package unnamed

data class DimensionSize(
	@JvmField val width: DimensionValue,
	@JvmField val height: DimensionValue,
) {
	override fun toString(): String = "Size(width=$width, height=$height)"

	companion object {
		@JvmField
		val Unspecified = DimensionSize(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED)
	}
}
