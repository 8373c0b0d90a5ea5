/*
 * Holds four optional link strings, each defaulting to null.
 */
package unnamed

data class ZealotLinks(
    val site: String? = null,
    val source: String? = null,
    private val tracker: String? = null,
    val donate: String? = null
)
