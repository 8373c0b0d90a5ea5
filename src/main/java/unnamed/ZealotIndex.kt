/*
 * Holds the list of ZealotEntry apps, which is empty by default.
 */
package unnamed

data class ZealotIndex(
    val apps: List<ZealotEntry> = emptyList(),
)
