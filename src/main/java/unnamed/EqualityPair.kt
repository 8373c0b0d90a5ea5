/*
 * Tests an argument pair against getLeft and getRight by equals, in order.
 */
package unnamed

interface EqualityPair {
    fun matches(
        a: Any?,
        b: Any?,
    ): Boolean = a == getLeft() && b == getRight()

    fun getLeft(): Any?

    fun getRight(): Any?
}
