/*
 * Wraps an Android KeyEvent as a value; toString shows the native event.
 */
package unnamed

import android.view.KeyEvent

data class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
