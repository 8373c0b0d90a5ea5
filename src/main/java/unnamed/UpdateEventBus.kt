package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Carries the state of the store's own update from the receiver and the downloader to the UI. */
object UpdateEventBus {
    private val state = MutableStateFlow<UpdateState>(UpdateState.Idle)

    val states: StateFlow<UpdateState> get() = state

    fun publish(update: UpdateState) {
        state.value = update
    }
}
