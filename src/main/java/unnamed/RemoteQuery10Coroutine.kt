/*
 * Searches GitHub repositories for the query with a limit of 10.
 */
package unnamed

internal suspend fun `remoteQuery10`(query: String) = `GitHubApiHolder`.`service`().`searchRepos`(query, 10)
