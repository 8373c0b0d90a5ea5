/*
 * Modifier element that gives its NodeConfig to a new ModifierNode on create and to an existing
 * node on update. Equality and hashing rest only on source.
 */
package unnamed

private class ModifierNodeKeyElement(
    val source: NodeConfig,
) : ModifierNodeElement2<ModifierNode2>() {
    override fun create(): ModifierNode2 =
        ModifierNode().apply { this.source = this@ModifierNodeKeyElement.source }

    override fun equals(other: Any?): Boolean {
        val element = other as? ModifierNodeKeyElement ?: return false
        return source == element.source
    }

    override fun update(node: ModifierNode2) {
        (node as ModifierNode).source = source
    }

    override fun hashCode(): Int = source.hashCode()
}
