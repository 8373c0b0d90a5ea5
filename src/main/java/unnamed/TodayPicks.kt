/*
 * Pairs two optional GitHubRepo picks with a date string; all default empty.
 */
package unnamed

data class TodayPicks(
    val appOfTheDay: GitHubRepo? = null,
    val hiddenGem: GitHubRepo? = null,
    val date: String = ""
)
