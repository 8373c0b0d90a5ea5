/*
 * Wraps an AnchorBounds as a BaseItem; two holders are equal when their bounds are equal.
 */
package unnamed

class ValueHolder(val value: AnchorBounds) : BaseItem() {
    override fun getAnchorBounds(): AnchorBounds = value
    override fun equals(other: Any?): Boolean = this === other || (other is ValueHolder && value == other.value)
    override fun hashCode(): Int = value.hashCode()
}
