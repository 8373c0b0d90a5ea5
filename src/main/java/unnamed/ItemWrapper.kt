/*
 * Wraps a RoundRect. bounds holds a request store containing root only when root is non-empty,
 * otherwise it is null. Equality and hash depend on root alone.
 */
package unnamed

class ItemWrapper(val root: RoundRect) : BaseItem() {
    val bounds: RequestStore? = if (!root.isEmpty()) {
        newRequestStore().also { it.add(root) }
    } else {
        null
    }

    override fun toSnapshot(): AnchorBounds {
        return with(root) { AnchorBounds(left, top, right, bottom) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemWrapper) return false

        return root == other.root
    }

    override fun hashCode(): Int= root.hashCode()
}
