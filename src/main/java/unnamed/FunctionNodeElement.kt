/*
 * Modifier element whose FunctionNode holds the given callback and gets the same fixed flags on
 * both create and update. Equality uses the callback's identity, so a new lambda instance counts
 * as a different element.
 */
package unnamed

internal class FunctionNodeElement(private val function: (FunctionNode) -> Unit) :
    ModifierNodeElement2<FunctionNode>() {

    override fun create(): FunctionNode =
        FunctionNode().also {
            it.function = function
            // Int.MIN_VALUE packed into both 32-bit halves
            it.flags = -9223372034707292160L
        }

    override fun update(node: FunctionNode) {
        node.function = function
        node.flags = -9223372034707292160L
    }

    override fun hashCode(): Int = function.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement) return false
        return function === other.function
    }
}
