/*
 * Holds a fixed glow colour and draw padding, with value equality, hashing and a readable string
 * over both fields.
 */
package unnamed

class OverscrollConfiguration {
    val glowColor: ig0 = lz.d(0xFF666666)
    val drawPadding: cx2 = kv4.c(0f, 3)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals this class.
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        if (glowColor != other.glowColor) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        // Combines both field hashes with multiplier 31, so equal configurations produce equal
        // hashes.
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String = "OverscrollConfiguration(" +
        "glowColor=$glowColor, " +
        "drawPadding=$drawPadding)"
}
