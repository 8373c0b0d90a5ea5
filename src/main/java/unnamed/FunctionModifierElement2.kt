/*
 * Wraps an onChanged callback in an element that builds a FunctionModifierNode carrying it in c
 * and copies it onto an existing node in g.
 */
package unnamed

private class FunctionModifierElement2(
    val onChanged: (Any?) -> Unit
  ) : tj2<FunctionModifierNode>() {
    override fun c() = FunctionModifierNode().apply {
      this.onChanged = this@FunctionModifierElement2.onChanged
    }
    override fun g(node: FunctionModifierNode) {
      node.onChanged = onChanged
    }
    /**
     * Equality is by callback identity, so a new lambda instance counts as a different element.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FunctionModifierElement2) return false
      return onChanged === other.onChanged
    }
    override fun hashCode(): Int = onChanged.hashCode()
}
