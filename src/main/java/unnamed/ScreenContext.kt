package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * What the route host ([AppRouteContent]) reads besides the view model, the activity and the last
 * opened app, as MainActivity.routeScreen takes it: each route's state (the route shown is the
 * first of COMPARE, INSTALLED_APP_DETAIL, DETAIL, SEE_ALL, TRACK_REPO_SEARCH, TRACK_APP, MODULES,
 * INSTALLED_APPS, DRAWER_DEST whose state is set, else TABS), the lists' scroll states, the drawer
 * and what the tab content takes.
 */
class ScreenContext(
    val selectedItems: Set<*>,
    val listState: LazyListState,
    val onNavigate: (Any?) -> Unit,
    /** The installed app whose page is open (INSTALLED_APP_DETAIL). */
    val installedDetail: MutableState<*>,
    /** The settings panel shown ("MAIN", "INSTALLED_APPS" for the route INSTALLED_APPS, ...). */
    val panel: MutableState<*>,
    /** Whether the comparison is open (COMPARE). */
    val compare: MutableState<*>,
    /** Whether the "see all" list is open (SEE_ALL, or the developer's apps over DETAIL). */
    val seeAll: MutableState<*>,
    /** The app whose detail page is open (DETAIL). */
    val detailApp: MutableState<*>,
    /** The drawer destination shown (DRAWER_DEST). */
    val drawerDest: MutableState<*>,
    /** The tab shown (a MainDestination). */
    val tab: MutableState<*>,
    /** Whether the modules page is open (MODULES). */
    val modules: MutableState<*>,
    val trackQuery: MutableState<*>,
    val trackSource: MutableState<*>,
    /** Whether the track-app page is open (TRACK_APP). */
    val trackApp: MutableState<*>,
    /** Whether the track-repo search is open (TRACK_REPO_SEARCH). */
    val trackSearch: MutableState<*>,
    val pendingAction: MutableState<*>,
    val homeListState: LazyListState,
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val expandedSections: HashSet<*>,
    val onItemSelected: (Any?) -> Unit,
    val tabs: List<*>,
    val searchListState: LazyListState,
    val filterState: MutableState<*>,
    val sortState: MutableState<*>,
) {
    /** The route these states show, as the route host names it. */
    val route: String
        get() = when {
            compare.value == true -> "COMPARE"
            installedDetail.value != null -> "INSTALLED_APP_DETAIL"
            detailApp.value != null -> "DETAIL"
            seeAll.value == true -> "SEE_ALL"
            trackSearch.value == true -> "TRACK_REPO_SEARCH"
            trackApp.value == true -> "TRACK_APP"
            modules.value == true -> "MODULES"
            panel.value == "INSTALLED_APPS" -> "INSTALLED_APPS"
            drawerDest.value != null -> "DRAWER_DEST"
            else -> "TABS"
        }
}
