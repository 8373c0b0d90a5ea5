package unnamed

import com.renvilor.vyxelapps.AppViewModel

/**
 * The announcement's close action: its fingerprint joins the seen announcements, which
 * [checkUpdateLambda] skips on later starts, and it leaves the state.
 */
fun AppViewModel.dismissAnnouncement() {
    val announcement = uiState.announcement ?: return
    store.setSeenAnnouncements(store.getSeenAnnouncements() + announcement.fingerprint)
    uiState = uiState.copy(announcement = null)
}
