/*
 * Fetches announcement JSON on the IO dispatcher, parses it with Gson and puts it into the view
 * model state only if it is active, not expired, has a non-blank id and its fingerprint is not
 * among the seen announcements.
 */
package unnamed

import com.google.gson.Gson
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkUpdateLambda(vm: AppViewModel) {
    try {
        val json = withContext(Dispatchers.IO) {
            vm.fetchAnnouncementJson()
        }
        // Gson returns null for empty input, which ends the check with no state change.
        val announcement = Gson().fromJson(json, Announcement::class.java) ?: return
        if (!announcement.active || announcement.isExpired
            || announcement.id.isBlank() || vm.store.getSeenAnnouncements().contains(announcement.fingerprint)
        ) return
        vm.updateState(vm.currentState().copy(
            announcement = announcement,
        ))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops; any other exception
        // leaves the state untouched.
        throw e
    } catch (e: Exception) { /* failures are ignored */ }
}
