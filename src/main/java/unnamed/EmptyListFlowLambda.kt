/*
 * Handles a throwable by emitting one empty list and discarding the error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<List<T>>.emptyListFlowLambda(e: Throwable) { emit(emptyList<T>()) }
