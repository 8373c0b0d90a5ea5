/*
 * Shows a history event through EventNotifier, using the view model's application context.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

fun AppViewModel.EventDisplayCoroutine(event: HistoryEntry) {
    EventNotifier.Companion.show(appContext, event)
}
