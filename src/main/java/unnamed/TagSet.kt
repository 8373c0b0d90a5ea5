/*
 * Wraps a tag map with value equality, so two TagSets are equal and hash alike exactly when their
 * maps are equal; EMPTY holds no tags.
 */
package unnamed

public class TagSet(public val tags: Map<*, *>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagSet) return false
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }

    public companion object {
        public val EMPTY: TagSet = TagSet(emptyMap<Any, Any>())
    }
}
