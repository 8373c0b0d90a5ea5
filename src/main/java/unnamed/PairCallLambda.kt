package unnamed

import kotlin.Pair

/**
 * Calls the service with both values of [or].
 */
internal suspend fun PairCallLambda(or: Pair<String, String>): Result<List<GitHubRepo>?> {
    // The first value is sent as the query and the second as the selected date.
    return GitHubClient.service.fetchTrending(
        query = or.first,
        selectedDate = or.second,
    )
}
