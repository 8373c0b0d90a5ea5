/*
 * Builds a SourceNode for the given source and attaches a CallbackNode whose callback is a mapper
 * tied to that node. On update only the source is swapped. Equality needs the identical source
 * instance.
 */
package unnamed

internal class ViewNodeFactory(val source: ScrollStepLambda) : ModifierNodeElement2<SourceNode>() {
    override fun c(): SourceNode = SourceNode().also {
        it.source = source
        val mapper = CatalogEntryMapper(2, it)
        val callbackNode = CallbackNode()
        callbackNode.callback = mapper
        it.addDelegate(callbackNode)
    }
    override fun g(node: SourceNode) { node.source = source }
    override fun hashCode(): Int = source.hashCode()
    override fun equals(other: Any?): Boolean = this === other || (other is ViewNodeFactory && source === other.source)
}
