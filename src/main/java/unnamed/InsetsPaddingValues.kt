/*
 * Exposes an InsetsProvider's edge insets as NodeConfig padding: each edge is asked of the
 * provider with the stored density and converted through density.toDp, and left and right also
 * pass the layout direction.
 */
package unnamed

data class InsetsPaddingValues(
    val insets: InsetsProvider,
    val density: ComposeDensity
) : NodeConfig {
    override fun leftPadding(direction: Direction?): Float {
        return this.density.toDp(this.insets.left(this.density, direction))
    }

    override fun rightPadding(direction: Direction?): Float {
        return this.density.toDp(this.insets.right(this.density, direction))
    }

    override fun topPadding(): Float {
        return this.density.toDp(this.insets.top(this.density))
    }

    override fun bottomPadding(): Float {
        return this.density.toDp(this.insets.bottom(this.density))
    }
}
