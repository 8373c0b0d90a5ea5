/*
 * Checks that dispatching an event and saving a search each append one JSON line to
 * event_log.jsonl in filesDir.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Event tracking: events are recorded on the device. */
@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {
    @Test
    fun j26_aDispatchedEventAndASavedSearchEachLeaveOneLocalRecord() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Deleting the log first means the line checks below see only this test's records.
        val log = File(app.filesDir, "event_log.jsonl").apply { delete() }
        val vm = AppViewModel(app)

        EventDispatchCoroutine2(vm, HistoryEntry(1L, HistoryEntryType.Search, "notes"))
        assertEquals(listOf("""{"id":1,"type":"Search","text":"notes"}"""), log.readLines())

        SearchEntrySaver(vm, HistoryEntry(2L, HistoryEntryType.Search, "weather")).save()
        // The second record is appended after the first, leaving two lines.
        assertEquals("""{"id":2,"type":"Search","text":"weather"}""", log.readLines().last())
        assertEquals(2, log.readLines().size)
    }
}
