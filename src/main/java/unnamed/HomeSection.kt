/*
 * Pairs a section key with the repositories listed under it.
 */
package unnamed

data class HomeSection(val key: String, val apps: List<GitHubRepo>)
