/*
 * Calls the GitHubClient service's fetchSearch with qt, 15 and 0.
 */
package unnamed

private suspend fun searchFetcher(qt: String) = GitHubClient.getService().fetchSearch(qt, 15, 0)
