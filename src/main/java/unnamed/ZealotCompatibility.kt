/*
 * Holds an optional minimum SDK level, which is null when absent, and prints it in toString.
 */
package unnamed

/**
 * Zealot compatibility data.
 */
data class ZealotCompatibility(
    val min_sdk: Int? = null
) {
    override fun toString(): String = "ZealotCompatibility(min_sdk=$min_sdk)"
}
