/*
 * Calls the service's searchByStars with the stored query, requesting fifteen results per page.
 */
package unnamed

class PackageLookupLambda(
    private val query: String,
) {
    suspend operator fun invoke(): Any? {
        return GitLabClient.service.searchByStars(query, perPage = 15)
    }
}
