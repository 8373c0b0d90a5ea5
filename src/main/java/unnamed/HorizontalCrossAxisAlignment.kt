/*
 * Cross-axis alignment that hands positioning to a wrapped horizontal SizeResolver; equality and
 * hashing use only that resolver, so two wrappers of equal resolvers compare equal.
 */
package unnamed

internal class HorizontalCrossAxisAlignment(
    private val horizontal: SizeResolver
) : ConstraintFactoryExt() {

    /**
     * Passes size, space and layout direction straight through, so right-to-left handling is left
     * to the resolver.
     */
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
        return horizontal.resolve(size, space, layoutDirection)
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalCrossAxisAlignment) return false

        if (horizontal != other.horizontal) return false

        return true
    }

    override fun hashCode(): Int {
        return horizontal.hashCode()
    }
}
