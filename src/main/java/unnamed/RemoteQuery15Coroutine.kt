/*
 * Searches GitHub repositories for the query with a limit of 15.
 */
package unnamed

internal suspend fun `remoteQuery15`(query: String) = `GitHubApiHolder`.`service`().`searchRepos`(query, 15)
