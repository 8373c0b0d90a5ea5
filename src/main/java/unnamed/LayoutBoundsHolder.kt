/*
 * Holds a Bounds value in an observable state created by StateFactory and exposes its edges
 * through the IntrinsicSize getters, which ignore density and layout direction. Equality and hash
 * code depend only on the current bounds and not on tag. Two holders with different tags but equal
 * bounds are therefore equal, and the result can change when bounds is reassigned.
 */
package unnamed

public class LayoutBoundsHolder(bounds: Bounds, public val tag: String) : IntrinsicSize {

    public val boundsState: ObservableValue = StateFactory.createState(bounds)

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LayoutBoundsHolder) {
            return false
        }

        return bounds == other.bounds
    }

    override fun hashCode(): Int {
        return bounds?.hashCode() ?: 0
    }

    /**
     * Throws if bounds is null, as all four edge getters do.
     */
    override fun toString(): String = buildString {
        val current = bounds!!
        append(tag)
        append("(left=")
        append(current.left)
        append(", top=")
        append(current.top)
        append(", right=")
        append(current.right)
        append(", bottom=")
        append(current.bottom)
        append(')')
    }

    public final override fun getBottom(density: ComposeDensity): Int {
        return bounds!!.bottom
    }

    public final override fun getTop(density: ComposeDensity): Int {
        return bounds!!.top
    }

    public final override fun getRight(density: ComposeDensity, direction: LayoutDirection): Int {
        return bounds!!.right
    }

    public final override fun getLeft(density: ComposeDensity, direction: LayoutDirection): Int {
        return bounds!!.left
    }

    public final var bounds: Bounds?
        get() = boundsState.getValue() as Bounds?
        set(bounds) {
            boundsState.setValue(bounds)
        }
}
