/*
 * Describes a styled label as an immutable element that builds and refreshes a mutable
 * LabelStyleNode. create copies all seven fields into a new node. update diffs them against an
 * existing node, clears the node's cache when the label text changes, and records a snapshot of
 * the new values. Only while the node is attached does update then call the invalidation helpers.
 * equals and hashCode use the same seven fields, so equal elements hash alike.
 */
package unnamed

class LabelStyleElement(
    val label: String,
    val key: ItemKey,
    val style: TextStyleSpec,
    val count: Int,
    val enabled: Boolean,
    val minWidth: Int,
    val maxWidth: Int
) : ModifierNodeElement2() {
    override fun create(): ModifierNode2 {
        val node = LabelStyleNode()
        node.label = label
        node.key = key
        node.style = style
        node.count = count
        node.enabled = enabled
        node.minWidth = minWidth
        node.maxWidth = maxWidth
        return node
    }

    override fun update(node: ModifierNode2) {
        node as LabelStyleNode
        // A key counts as changed only if it is a different instance whose paint draws
        // differently; the same reference skips the paint check.
        val keyChanged = key !== node.key && !key.paint.hasSameDraw(node.key.paint)
        var labelChanged = false
        if (node.label != label) {
            node.label = label
            node.cache = null
            labelChanged = true
        }
        // This compares the old node.key before the next line overwrites it; swapping the two
        // lines would always compare the new key with itself.
        var layoutChanged = !node.key.hasSameLayout(key)
        node.key = key
        if (node.maxWidth != maxWidth) {
            node.maxWidth = maxWidth
            layoutChanged = true
        }
        if (node.minWidth != minWidth) {
            node.minWidth = minWidth
            layoutChanged = true
        }
        if (node.enabled != enabled) {
            node.enabled = enabled
            layoutChanged = true
        }
        if (node.style != style) {
            node.style = style
            layoutChanged = true
        }
        if (node.count != count) {
            node.count = count
            layoutChanged = true
        }

        if (labelChanged || layoutChanged) {
            val mutation = node.beginRecord()
            mutation.label = node.label
            mutation.key = node.key
            mutation.style = node.style
            mutation.count = node.count
            mutation.enabled = node.enabled
            mutation.minWidth = node.minWidth
            mutation.maxWidth = node.maxWidth
            // Shifts the existing flags left two bits and sets bit 1, e.g. flags 1 becomes 4 or 2
            // = 6.
            mutation.flags = mutation.flags shl 2 or 2L
            mutation.commit()
        }

        // Detached nodes still take the new values, but no invalidation helper runs.
        if (node.attached) {
            if (labelChanged || (keyChanged && node.prevBehindAutofilledContentPosition != null)) {
                AliasSlot.normalizeCubicCurves(node)
            }
            if (labelChanged || layoutChanged) {
                NodeUtils.inspectProgressStates(node)
                ConstraintFactoryExt.invalidateLayout(node)
            }
            if (keyChanged) {
                ConstraintFactoryExt.invalidateLayout(node)
            }
        }
    }

    override fun hashCode(): Int {
        var hash = label.hashCode()
        hash = 31 * hash + key.hashCode()
        hash = 31 * hash + style.hashCode()
        hash = 31 * hash + count
        hash = 31 * hash + enabled.hashCode()
        hash = 31 * hash + minWidth
        hash = 31 * hash + maxWidth
        return 31 * hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelStyleElement) return false
        return label == other.label &&
                key == other.key &&
                style == other.style &&
                count == other.count &&
                enabled == other.enabled &&
                minWidth == other.minWidth &&
                maxWidth == other.maxWidth
    }
}
