/*
 * Holds a publisher's name plus a nullable profile URL and verified flag.
 */
package unnamed

data class ZealotPublisher(
    val name: String = "",
    val profile_url: String? = null,
    val verified: Boolean? = null,
)
