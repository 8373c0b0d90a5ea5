/*
 * Calls the service's searchByStars with the stored query, requesting ten results per page.
 */
package unnamed

class AppLookupLambda(
    private val query: String,
) {
    suspend operator fun invoke(): Any? {
        return GitLabClient.service.searchByStars(query, perPage = 10)
    }
}
