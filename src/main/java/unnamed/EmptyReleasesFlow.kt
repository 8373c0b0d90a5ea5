/*
 * Emits one empty release list to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<GitLabRelease>>.emitEmptyReleases() =
    emit(emptyList())
