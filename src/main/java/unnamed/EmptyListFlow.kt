/*
 * Emits an empty list to the collector; the throwable is ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<List<T>>.emitEmptyList(e: Throwable?) {
    emit(emptyList<T>())
}
