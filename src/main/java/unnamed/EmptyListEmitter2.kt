package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Replaces a failed upstream with an empty list
class EmptyListEmitter2 {
    /**
     * The throwable is dropped; collectors see an empty list instead of an error.
     */
    suspend fun invoke(collector: FlowCollector<List<ModuleEntry?>>, throwable: Throwable) {
        collector.emit(emptyList())
    }
}
