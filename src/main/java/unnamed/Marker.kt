/*
 * Immutable marker value whose equals and hashCode cover all nine constructor properties. Each
 * instance also gets a sequential instanceId, which equality ignores.
 */
package unnamed

class Marker(
    val label: String,
    val x: Dp,
    val y: Dp,
    val width: Float,
    val height: Float,
    val brush: VectorGroup,
    val color: Long,
    val style: Int,
    val visible: Boolean
) {
    
    /**
     * Assigned under the shared lock so concurrent constructions get distinct ids: the first
     * marker gets 0, the next gets 1, and so on.
     */
    val instanceId = synchronized(lock) { instanceCount++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Marker) return false
        return label == other.label && x == other.x && y == other.y &&
            width == other.width && height == other.height && brush == other.brush &&
            color == other.color && style == other.style && visible == other.visible
    }

    /**
     * Mixes the same nine properties in the same order as equals with a multiplier of 31, so equal
     * markers hash alike.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }
    
    companion object {
        var instanceCount = 0
        /**
         * Serves as the monitor object for assigning instanceId.
         */
        val lock = CryptoProviderFactory(21, 0.toByte())
    }
}
