package com.renvilor.vyxelapps

import java.util.concurrent.CancellationException
import unnamed.GitHubRepo
import unnamed.SearchRunner

/**
 * The view model's search helpers, as the search jobs call them.
 *
 * [merge] adds a source's results to the shown search results, each id once ([seen] is the set
 * the sources of one search share; callers hold its mutex). [mergeSource] merges a source's
 * whole list (loaded without a query) the same way.
 */
fun AppViewModel.merge(seen: HashSet<Long>, results: List<GitHubRepo>) =
    SearchRunner.appendUniqueResults(this, seen, results)

fun AppViewModel.mergeSource(seen: HashSet<Long>, results: List<GitHubRepo>) =
    SearchRunner.appendUniqueResults(this, seen, results)

/**
 * Runs one source's request: its answer, or null when it fails, so a failing source is skipped
 * and the others still show. Cancellation still propagates.
 */
suspend fun <T> AppViewModel.safeApi(block: suspend () -> T): T? = try {
    block()
} catch (e: Exception) {
    if (e is CancellationException) throw e
    null
}
