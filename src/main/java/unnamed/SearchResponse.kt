/*
 * Wraps a search result's repositories, defaulting to an empty list.
 */
package unnamed

data class SearchResponse(val items: List<GitHubRepo> = emptyList())
