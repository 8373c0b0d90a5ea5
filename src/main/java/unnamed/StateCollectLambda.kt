package unnamed

import kotlinx.coroutines.CoroutineScope

// Releases the handle when the collected flag is false.
fun releaseWhenDisabled(handle: RequestHandle): suspend (Boolean) -> Unit = { enabled ->
    if (!enabled) (handle as RequestHandleImpl).release()
}

// Stores the flag on the state and notifies its listener, if any.
fun applyEnabled(state: ChannelBackedState, enabled: Boolean): suspend CoroutineScope.() -> Unit = {
    state.enabled = enabled
    state.onChanged?.invoke()
}
