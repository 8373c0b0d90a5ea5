/*
 * Screenshot metadata; width and height are 0 when missing.
 */
package unnamed

data class ZealotScreenshot(
    val url: String? = null,
    val sha256: String? = null,
    val alt: String? = null,
    val width: Int = 0,
    val height: Int = 0
)
