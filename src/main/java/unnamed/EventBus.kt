package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Shared event bus that lets callers emit one-shot [AppEvent]s for collectors to receive.
 */
class EventBus {

    /** Event stream; when the extra buffer is full the oldest event is dropped. */
    val events = MutableSharedFlow<AppEvent>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Because overflow drops the oldest event, this never suspends. With replay 0, an event
     * emitted while no one collects is lost.
     */
    suspend fun emitEvent(event: AppEvent) = events.emit(event)

    /** Non-suspending emit for call sites outside a coroutine builder. */
    fun tryEmitEvent(event: AppEvent) {
        // Under DROP_OLDEST, tryEmit cannot fail, so its result is ignored.
        events.tryEmit(event)
    }

}
