/*
 * Describes an inline serial type with exactly one element (the 1 passed to the parent), and
 * compares two such descriptors by their structure instead of by identity.
 */
package unnamed

internal class InlineSerialDescriptor(
    serialName: String,
    generated: SerializerSource
) : GeneratedSerialDescriptor(serialName, generated, 1) {

    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineSerialDescriptor) return false
        if (this.serialName != other.serialName) return false
        if (!other.isInline) return false
        // Two descriptors are equal only when their names, their descriptors arrays and each
        // element's serial name and kind all match.
        if (!this.descriptors.contentEquals(other.descriptors)) return false
        val n = this.elementsCount
        if (n != other.elementsCount) return false
        for (i in 0 until n) {
            if (this.getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                this.getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
            ) return false
        }
        return true
    }

    /**
     * Derived from the parent's hash and scaled by 31.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
