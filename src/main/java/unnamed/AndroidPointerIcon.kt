/*
 * Wraps an integer pointer-icon type with value equality: equal only for the exact same class and
 * type, hashing to the type.
 */
package unnamed

class AndroidPointerIcon(val type: Int) : PointerIconSpec {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AndroidPointerIcon::class.java != other?.javaClass) return false
        other as AndroidPointerIcon
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
