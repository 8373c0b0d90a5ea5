/*
 * Holds one repository record; every field has a default, so records with missing fields still
 * build.
 */
package unnamed

data class CodebergRepo(
    val id: Long = 0,
    val name: String = "",
    val description: String? = null,
    val stars_count: Int = 0,
    val forks_count: Int = 0,
    val html_url: String = "",
    val owner: CodebergOwner = CodebergOwner(),
    val language: String? = null,
    val updated: String = ""
)
