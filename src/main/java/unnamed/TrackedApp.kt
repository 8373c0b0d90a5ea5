/*
 * Pairs an app package with its repository, defaulting to a random UUID id.
 */
package unnamed

import java.util.UUID

data class TrackedApp(
    val id: String = UUID.randomUUID().toString(),
    val packageName: String,
    val appName: String,
    val repoFullName: String,
    val repoUrl: String
)
