/*
 * Groups the pool into one repo list per format title, keyed by that title.
 */
package unnamed

class PoolByIdLambda(
    private val ourPool: List<GitHubRepo>,
) {

    operator fun invoke(): Map<String, List<GitHubRepo>> =
        AppFormat.allEntries().associate { entry -> entry.getTitle() to Defaults4.findByTitle(ourPool, entry.getTitle()) }
}
