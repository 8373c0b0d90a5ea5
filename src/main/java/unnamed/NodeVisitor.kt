package unnamed

internal class NodeVisitor(
    private val owner: FilterTreeNode,
    private val mode: Int,
) : (Any) -> Any?
{
    // Mode 0 pushes the owner's size down to visited nodes; any other mode copies it back from the visited node.
    override fun invoke(node: Any): Any? = when (mode)
    {
        0 ->
        {
            val layoutCache = (node as FilterTreeNode)
            val newSize = owner.intrinsicSize
            // Refreshes only on an actual change, so repeat visits with the same size cost
            // nothing.
            if (layoutCache.cachedIntrinsicSize != newSize)
            {
                layoutCache.cachedIntrinsicSize = newSize
                layoutCache.refresh()
            }
            // Visited nodes' subtrees are not entered.
            TraversalDecision.SkipSubtreeAndContinueTraversal
        }

        else ->
        {
            owner.cachedIntrinsicSize = (node as FilterTreeNode).intrinsicSize
            false
        }
    }
}
