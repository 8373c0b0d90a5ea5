/*
 * Holds optional loading progress and a note, both null by default.
 */
package unnamed

data class Loading(
    val progress: Float? = null,
    val note: String? = null
)
