/*
 * Holds a named group of transform values (rotation, pivot, scale, translation), clip path data
 * and child nodes. Iterating it walks its children, and equality and hashing cover every field.
 */
package unnamed

internal class VectorGroup(
    val name: String,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translationX: Float,
    val translationY: Float,
    val clipPathData: List<Any>,
    children: ArrayList<StyleBase>
) : StyleBase(), Iterable<StyleBase> {
    /**
     * Stores the same ArrayList instance behind a read-only List type, so later changes to the
     * passed list show through.
     */
    val children: List<StyleBase> = children

    override fun iterator() = VectorGroupIterator(this)

    /**
     * Two groups are equal only when every transform value, the clip data and the children all
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorGroup ||
                name != other.name ||
                rotation != other.rotation ||
                pivotX != other.pivotX ||
                pivotY != other.pivotY ||
                scaleX != other.scaleX ||
                scaleY != other.scaleY ||
                translationX != other.translationX ||
                translationY != other.translationY ||
                clipPathData != other.clipPathData ||
                children != other.children
        ) {
            return false
        }
        return true
    }

    /**
     * The name hash times 31 seeds the chain, each value is folded in with multiplier 31, and the
     * children hash is added last.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = floatHash(rotation, result, 31)
        result = floatHash(pivotX, result, 31)
        result = floatHash(pivotY, result, 31)
        result = floatHash(scaleX, result, 31)
        result = floatHash(scaleY, result, 31)
        result = floatHash(translationX, result, 31)
        result = floatHash(translationY, result, 31)
        result = listHash(clipPathData, result, 31)
        return children.hashCode() + result
    }
}
