/*
 * Top-level search screen composable. It shows the guidance card and any pending action, then
 * picks which screen to show from the navigation states. It hands everything to ScreenContent
 * inside AppScaffold, with TopBarContent as the top bar. navType is recomputed on each
 * recomposition from the MutableState values, so changing any of them switches the screen.
 * disabledStatus is the only state created here; the rest come from the caller and are passed
 * through.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope

@Composable fun SearchScreenContent(navigator: UiState, app: AppViewModel, gridConfig: AppNavigator, detailApp: MutableState<Any?>, compareMode: MutableState<Any?>, installedDetail: MutableState<Any?>, seeAllState: MutableState<Any?>, trackRepoSearch: MutableState<Any?>, trackApp: MutableState<Any?>, showModules: MutableState<Any?>, installedTab: MutableState<Any?>, drawerDest: MutableState<DrawerDest?>, keys: Set<LockRequester>, scope: CoroutineScope, pageState: MutableState<Any?>, compact: Boolean, tabs: TabList, expanded: Boolean, shortcuts: TabList, lazyState: ListScrollState, onClick: (Any?) -> Unit, context: Context, queryState: MutableState<Any?>, filterState: MutableState<Any?>, sortState: MutableState<Any?>, resultsList: ListScrollState, seenSet: HashSet<String>, onSelect: (BrowseActionHelper.HomeApp) -> Unit, items: List<GitHubRepo>, footerList: ListScrollState, loadingState: MutableState<Any?>, errorState: MutableState<Any?>) {
    // Remembered across recompositions, it keeps the last non-null detailApp value, so it still
    // holds that repo after detailApp is cleared. detailApp must hold a GitHubRepo or null, or the
    // cast throws.
    val disabledStatus = remember { mutableStateOf(null as GitHubRepo?) }
    // The card host gets an AppAction of kind 6, remembered per app, so a new one is made only
    // when app changes.
    GuidanceCardHost.Content(navigator.cardData, remember(app) { AppAction(app, 6) })
    // Remember the last opened detail app
    if (detailApp.value != null) disabledStatus.value = detailApp.value as GitHubRepo?
    val pendingAction = navigator.pendingAction
    if (pendingAction != null) {
        // The pending action host is composed only while navigator has a pending action, with
        // AppAction kinds 7 and 8 remembered per app.
        PendingActionHost.Content(pendingAction, remember(app) { AppAction(app, 7) }, remember(app) { AppAction(app, 8) })
    }

                    // The first true condition wins. A compare view set together with an open
                    // detail app gives "COMPARE", and with nothing set the result is "TABS".
                    // compareMode, trackRepoSearch, trackApp and showModules must hold a non-null
                    // Boolean, or the cast throws.
                    val navType = when {
                        compareMode.value as Boolean -> "COMPARE"
                        installedDetail.value != null -> "INSTALLED_APP_DETAIL"
                        detailApp.value != null -> "DETAIL"
                        GuidanceCardHost.isSeeAllOpen(seeAllState) -> "SEE_ALL"
                        trackRepoSearch.value as Boolean -> "TRACK_REPO_SEARCH"
                        trackApp.value as Boolean -> "TRACK_APP"
                        showModules.value as Boolean -> "MODULES"
                        installedTab.value == "INSTALLED_APPS" -> "INSTALLED_APPS"
                        drawerDest.value != null -> "DRAWER_DEST"
                        else -> "TABS"
                    }
                    AppScaffold(
                        {
                            TopBarContent(navigator, keys, scope, gridConfig, app, pageState, drawerDest, detailApp = detailApp, seeAllState = seeAllState, showModules = showModules, tab = installedTab)
                        },
                        null,
                        gridConfig,
                        gridConfig.isVisible,
                        0L
                    ) {
                        // ScreenContent gets navType to choose the screen. It also gets
                        // disabledStatus, which keeps the last opened repo, alongside detailApp
                        // itself.
                        ScreenContent(
                            compact,
                            tabs,
                            expanded,
                            navType,
                            navigator,
                            app,
                            shortcuts,
                            keys,
                            lazyState,
                            onClick,
                            context,
                            disabledStatus,
                            installedDetail,
                            installedTab,
                            compareMode,
                            seeAllState,
                            detailApp,
                            drawerDest,
                            pageState,
                            showModules,
                            queryState,
                            filterState,
                            trackApp,
                            trackRepoSearch,
                            sortState,
                            resultsList,
                            scope,
                            gridConfig,
                            seenSet,
                            onSelect,
                            items,
                            footerList,
                            loadingState,
                            errorState
                        )
                    }
}
