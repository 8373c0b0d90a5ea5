/*
 * Passes each tap position to handleTouch with the same radii, svHalf and hue, sat and bri states
 * as the drag handler. A single tap therefore takes the same path as a drag.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class NavBarTapPointerHandler(
    val outerR: Float,
    val innerR: Float,
    val svHalf: Float,
    val hue: MutableState<Float>,
    val sat: MutableState<Float>,
    val bri: MutableState<Float>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { offset ->
            handleTouch(outerR, innerR, svHalf, hue, sat, bri, offset.x, offset.y)
        }
    }
}
