/*
 * Immutable tagged span from start to end that carries one item, with value equality over item,
 * start, end and tag.
 */
package unnamed

class ItemRange<T>(
    val tag: String,
    val start: Int,
    val end: Int,
    val item: T
) {

    init {
        // Equal bounds are allowed; only start greater than end is rejected.
        if (start > end) {
            throwIllegalArgumentException("Reversed range is not supported")
        }
    }

    constructor(
        start: Int,
        end: Int,
        item: T
    ) : this("", start, end, item)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemRange<*>) return false
        if (item != other.item) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (tag != other.tag) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = result * 31 + start
        result = result * 31 + end
        return result * 31 + tag.hashCode()
    }

    override fun toString(): String {
        return "Range(item=$item, start=$start, end=$end, tag=$tag)"
    }
}
