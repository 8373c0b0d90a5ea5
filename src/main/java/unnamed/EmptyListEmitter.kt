package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs with the flow collector as receiver and the caught error as argument.
 */
typealias EmptyListEmitter = suspend FlowCollector<List<UpdateInfo>>.(Throwable) -> Unit

/** Ignores the error and emits an empty list instead. */
val emitEmptyList: EmptyListEmitter = { emit(emptyList()) }

/**
 * Always emits exactly one empty list, then returns.
 */
suspend fun FlowCollector<Any?>.emitEmptyList(cause: Throwable) {
    emit(emptyList<Any>())
}
