/*
 * Repository entry whose id defaults to a fresh random UUID string.
 */
package unnamed

import java.util.UUID

data class CustomRepo(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val url: String = "",
    val iconUri: String = ""
)
