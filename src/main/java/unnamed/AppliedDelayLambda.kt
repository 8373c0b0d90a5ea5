/*
 * Waits 650 ms, then calls onApplied, only if applied is already true.
 */
package unnamed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun appliedDelay(onApplied: () -> Unit, applied: MutableState<Boolean>) {
    if (applied.value) {
        delay(650L)
        onApplied()
    }
}
