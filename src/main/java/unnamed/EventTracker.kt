package unnamed

import android.content.Context
import com.google.gson.Gson
import java.io.File

/**
 * Records the app's events. No event server is in the tree, so each event is kept on the device:
 * one JSON line per event appended to `files/event_log.jsonl`.
 */
object EventTracker {
    private val gson = Gson()

    @Synchronized
    fun track(context: Context, event: HistoryEntry) {
        File(context.filesDir, "event_log.jsonl").appendText(gson.toJson(event) + "\n")
    }
}
