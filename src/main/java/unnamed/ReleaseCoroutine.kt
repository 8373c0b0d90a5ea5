/*
 * Starts three concurrent listeners on one pointer scope, each forwarding to the shared state: raw
 * pointer input, per-gesture handling and drag callbacks. The function returns as soon as all
 * three are launched, and they live until the receiver scope is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the pointer handlers of [state] on [pointerScope], each in its own coroutine.
 */
internal fun CoroutineScope.launchPointerHandlers(pointerScope: PointerInputScope, state: PointerGestureState) {
    launch {
        // The launched job does not finish until any coroutines that handlePointerInput starts
        // inside this scope have finished.
        coroutineScope {
            state.handlePointerInput(pointerScope)
        }
    }
    launch {
        // awaitEachGesture calls handleGesture once per gesture and starts the next one only after
        // every pointer has been lifted.
        pointerScope.awaitEachGesture {
            state.handleGesture(this)
        }
    }
    launch {
        // Each drag event is passed to the matching callback on state, so drag tracking shares
        // state with the other two listeners.
        pointerScope.detectDragGestures(
            onDragStart = { offset -> state.onDragStart(offset) },
            onDragEnd = { state.onDragEnd() },
            onDragCancel = { state.onDragCancel() },
            onDrag = { change, dragAmount -> state.onDrag(change, dragAmount) },
        )
    }
}
