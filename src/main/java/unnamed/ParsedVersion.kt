/*
 * Holds a version's numeric parts, its pre-release labels and the raw string.
 */
package unnamed

data class ParsedVersion(
    val numbers: List<Int>,
    val preRelease: List<String>,
    val raw: String
)
