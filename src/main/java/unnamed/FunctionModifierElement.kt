package unnamed

private class FunctionModifierElement(
    val block: (Any?, Any?, Any?) -> Any?
) : ModifierNodeElement2<FunctionNode2>() {
    override fun create() = FunctionNode2().apply { callback = block }

    // Elements are equal only when they hold the very same function instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionModifierElement) return false
        return block === other.block
    }

    /**
     * Hands the new function to the existing node instead of building a new one.
     */
    override fun update(node: FunctionNode2) {
        node.callback = block
    }

    /**
     * Same instance gives the same hash, matching equals.
     */
    override fun hashCode(): Int = block.hashCode()
}
