/*
 * Reports scrolling at once but reports a stop only after a 300 ms delay.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun debounceScrollChange(
    listState: ChipColors,
    onScrollChange: (Boolean) -> Unit,
) {
    if (listState.isScrollInProgress) {
        onScrollChange(true)
    } else {
        delay(300L)
        onScrollChange(false)
    }
}
