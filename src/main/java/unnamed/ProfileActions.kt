package unnamed

import com.renvilor.vyxelapps.AppViewModel

/**
 * The account screen's Save (AppActionHandler 4 and 19): the profile is shown at once and kept
 * in SearchHistoryStore, from which the view model reads it at the next start.
 */
fun AppViewModel.onProfileSelected(profile: UserProfile) {
    SearchHistoryStore(appContext).setProfile(profile)
    setState(currentState().copy(profile = profile))
}
