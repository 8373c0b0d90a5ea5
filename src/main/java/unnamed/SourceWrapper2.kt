/*
 * Wraps a Source as a SourceOwner whose equality and hash follow the wrapped source alone.
 */
package unnamed

class SourceWrapper2(val source: Source) : SourceOwner {
    override fun equals(other: Any?): Boolean {
        if (other is SourceWrapper2) return other.source == this.source
        return false
    }

    override fun hashCode(): Int {
        return this.source.hashCode() * 31
    }
}
