/*
 * A modifier element that creates a JobScopeHolder from a style and an optional state, then pushes
 * new values into it on update. updateNode always replaces the style and marks the node dirty.
 * Only when the state differs does it store the new state, mark the node dirty again and reapply
 * the style through the node's inner node.
 */
package unnamed

public class StyleElement(
    public val styleState: NetworkClientHolder?,
    public val style: Style,
) : ModifierNodeElement2() {
    public override fun createNode(): ModifierNode2 {
        return JobScopeHolder(styleState, style)
    }

    public override fun updateNode(node: ModifierNode2) {
        val target: JobScopeHolder = node as JobScopeHolder
        target.style = this.style
        target.markDirty(false)

        // A null styleState is replaced by a new NetworkClientHolder(null) before the comparison,
        // so the outcome depends on how that class defines equality.
        val newState: NetworkClientHolder = this.styleState ?: NetworkClientHolder(null)
        if (target.styleState == newState) return

        target.styleState = newState
        target.markDirty(false)

        val styleInnerNode: StyleInnerNode? = target.innerNode
        // With no inner node, the problem is reported and the style is not applied, but the new
        // state stays set on the node.
        if (styleInnerNode == null) {
            CoroutineErrors.report("StyleOuterNode with no corresponding StyleInnerNode")
            return
        }

        CompositionLocals.applyStyle(styleInnerNode)
    }

    
    /**
     * Only style feeds the hash; elements that are equal share an equal style, so they still hash
     * alike.
     */
    public override fun hashCode(): Int {
        var result: Int = style.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleElement) return false
        return style == other.style && styleState == other.styleState
    }

    
    public override fun toString(): String {
        return "StyleElement(styleState=" + styleState + ", style=" + style + ")"
    }
}
