/*
 * Holds a GitLab asset's format and URL, both required and non-null.
 */
package unnamed

data class GitLabAsset(val format: String, val url: String)
