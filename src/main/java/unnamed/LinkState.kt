/*
 * Link state: none, a URL with a size defaulting to 0, or text.
 */
package unnamed

sealed class LinkState {
    data object Empty : LinkState()
    data class Url(val link: String, val size: Long = 0) : LinkState()
    data class TextState(val link: String) : LinkState() {
        override fun toString(): String = "" + link + ")"
    }
}
