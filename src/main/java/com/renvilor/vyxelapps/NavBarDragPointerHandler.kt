/*
 * Passes each drag position to handleTouch, together with the radii, svHalf and the hue, sat and
 * bri states. Taps go through the same function.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class NavBarDragPointerHandler(
    val outerR: Float,
    val innerR: Float,
    val svHalf: Float,
    val hue: MutableState<Float>,
    val sat: MutableState<Float>,
    val bri: MutableState<Float>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The drag amount is ignored; only the pointer's position in the input area is used.
        detectDragGestures { change, _ ->
            handleTouch(outerR, innerR, svHalf, hue, sat, bri, change.position.x, change.position.y)
        }
    }
}
