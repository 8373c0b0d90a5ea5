/*
 * Holds an optional icon URL, which is null unless given.
 */
package unnamed

data class ZealotIcon(
    val url: String? = null,
)
