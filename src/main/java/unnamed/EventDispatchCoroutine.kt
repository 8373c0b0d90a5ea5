package unnamed

import com.renvilor.vyxelapps.AppViewModel

// Hands the event to EventTracker together with the view model's context
internal suspend fun AppViewModel.dispatchEvent(event: HistoryEntry) {
    // Every event passed in reaches EventTracker; nothing is filtered here.
    EventTracker.track(context(), event)
}
