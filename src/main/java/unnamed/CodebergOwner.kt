/*
 * Holds an owner's login, avatar URL and type, each with a default.
 */
package unnamed

data class CodebergOwner(val login: String = "", val avatar_url: String = "", val type: String = "")
