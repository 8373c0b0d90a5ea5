package unnamed

import android.content.Context

class EventNotifier {
    companion object {
        /** Hands a saved history entry ([SearchEntrySaver]) to the event recorder, [EventTracker]. */
        fun show(context: Context, event: HistoryEntry) = EventTracker.track(context, event)
    }
}
