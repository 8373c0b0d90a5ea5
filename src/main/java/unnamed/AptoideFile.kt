/*
 * Holds an Aptoide package file's version name, version code and path.
 */
package unnamed

data class AptoideFile(
    val vername: String = "",
    val vercode: String = "0",
    val path: String = ""
)
