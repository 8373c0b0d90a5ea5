/*
 * Waits three seconds, then marks the splash screen as timed out.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun splashTimeoutCoroutine(splashTimedOut: MutableState<Boolean>) {
        delay(3000L)
        splashTimedOut.value = true
    }
