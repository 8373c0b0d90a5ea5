package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Always emits exactly one empty list, then returns.
 */
suspend fun FlowCollector<Any?>.emitEmptyList(cause: Throwable) {
    emit(emptyList<Any>())
}
