/*
 * Calls GitHubClient.service.lookup with the stored key and the fixed arguments 25 and 0.
 */
package unnamed

class KeyLookup(private val key: String) {

    suspend operator fun invoke() =
        GitHubClient.service.lookup(key, 25, 0)
}
