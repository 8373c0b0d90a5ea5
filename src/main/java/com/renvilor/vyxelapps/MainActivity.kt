/*
 * Launches the app and hosts its whole Compose shell. The activity reads a requested app id from
 * each intent it receives into openPackage, sets the themed content, asks for the notification
 * permission and starts the home feed only on a fresh creation. MainShell owns the navigation
 * state: the bottom-tab page, the drawer destination shown over the tabs and the many sheet,
 * search and route flags. It packs these into a ScreenContext whose route decides what
 * NavHostContent draws. Two BackHandlers share back presses, and MainShell relies on being hosted
 * by MainActivity, because it reaches openPackage through the composition's context.
 */
package com.renvilor.vyxelapps

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import unnamed.AppRouteContent
import unnamed.BackPressHandler
import unnamed.GitHubRepo
import unnamed.InstalledAppInfo
import unnamed.TimerState
import unnamed.DrawerDest
import unnamed.MainDestination
import unnamed.MutableValue
import unnamed.NavDrawerContent
import unnamed.NavStrings
import unnamed.NavHostContent
import unnamed.NavTab
import unnamed.ThemeAccent
import unnamed.requestNotificationPermission
import unnamed.ScreenContext
import unnamed.openPackageEffect

/** The launcher activity: sets the main shell as its Compose content. */
class MainActivity : ComponentActivity() {
    /**
     * Set in onCreate before anything in this class can read it through the companion accessor;
     * the lateinit field throws if it is read earlier.
     */
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    val viewModel: AppViewModel by viewModels()
    /** The app a notification asks to open (RecommendationWorker's `openRepoId`), until it is shown. */
    val openPackage = mutableStateOf<String?>(null)

    /**
     * The order matters: openPackage is seeded before setContent, so the first composition already
     * sees a requested app.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra's Long becomes text, so an intent carrying openRepoId 42 yields "42"; an
        // intent without the extra leaves null.
        openPackage.value = intent.openRepoId()
        // Registration belongs in onCreate because launchers must be registered before the
        // activity starts. The result callback is empty, so a denial changes nothing here.
        notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        setContent {
            // "dark" and "light" force the scheme, and any other value, the empty string among
            // them, follows the system. The mode is read from the Compose state inside the
            // content, so a settings change recomposes the theme at once.
            val dark = when (viewModel.uiState.settings.appearanceMode) { "dark" -> true; "light" -> false; else -> androidx.compose.foundation.isSystemInDarkTheme() }
            MaterialTheme(if (dark) androidx.compose.material3.darkColorScheme() else androidx.compose.material3.lightColorScheme(),
                typography = unnamed.settingsTypography(viewModel.uiState)) { MainShell(viewModel) }
        }
        requestNotificationPermission()
        // a new start shows the cached feed, then refreshes it
        if (lastNonConfigurationInstance == null) viewModel.viewModelScope.launch { viewModel.startHomeFeed() }
    }

    /**
     * A later intent delivered to this running activity replaces the stored one. Writing
     * openPackage restarts MainShell's effect that is keyed on it, and an intent without the extra
     * resets it to null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openPackage.value = intent.openRepoId()
    }

    /**
     * The top bar takes its title from the entry whose tab equals the current destination, and
     * each label lambda picks that tab's text from NavStrings.
     */
    companion object {
        /** The tabs of the bottom bar, in MainDestination order. */
        val tabs = listOf(
            NavTab(MainDestination.HOME, Icons.Filled.Home) { it.home },
            NavTab(MainDestination.TOP_CHARTS, Icons.Filled.Leaderboard) { it.topCharts },
            NavTab(MainDestination.INSTALLED, Icons.Filled.Apps) { it.installed },
            NavTab(MainDestination.SEARCH, Icons.Filled.Search) { it.search },
            NavTab(MainDestination.ACCOUNT, Icons.Filled.AccountCircle) { it.account },
            NavTab(MainDestination.SETTINGS, Icons.Filled.Settings) { it.settings },
        )

        /**
         * This static accessor exposes the private launcher to callers outside the class.
         */
        @JvmStatic
        fun notificationPermissionLauncher(activity: MainActivity): ActivityResultLauncher<String> =
            activity.notificationPermissionLauncher

        /**
         * Shows [route] (one of [ScreenContext.route]'s) through the route host, AppRouteContent,
         * with [currentApp] the app last opened; TABS, and a route it does not know, show the tabs.
         */
        @JvmStatic
        fun routeScreen(ctx: ScreenContext, model: AppModel, activity: MainActivity, currentApp: MutableValue<*>, route: String,
                        composer: Composer, changed: Int): Any? = with(ctx) {
            // A new AppRouteContent is built from the context's fields on every call and invoked
            // at once with the route and the caller's composer, so it keeps no state of its own
            // between calls.
            AppRouteContent(model, model.uiState, selectedItems, listState, onNavigate, activity, currentApp, installedDetail, panel,
                compare, seeAll, detailApp, drawerDest, tab, modules, trackQuery, trackSource, trackApp, trackSearch, pendingAction,
                homeListState, scope, drawerState, expandedSections, onItemSelected, tabs, searchListState, filterState, sortState,
            ).invoke(null, route, composer, changed)
        }
    }
}

/**
 * getLongExtra's default of 0 applies only after hasExtra has passed.
 */
private fun Intent.openRepoId(): String? = if (hasExtra("openRepoId")) getLongExtra("openRepoId", 0L).toString() else null

/** The drawer destinations that are tabs of the bottom bar. */
private val drawerTabs = mapOf(
    DrawerDest.HOME to MainDestination.HOME,
    DrawerDest.TOP_CHARTS to MainDestination.TOP_CHARTS,
    DrawerDest.SETTINGS to MainDestination.SETTINGS,
    DrawerDest.ACCOUNT to MainDestination.ACCOUNT,
)

/**
 * Every piece of navigation state is remembered here and passed on by reference, so the drawer,
 * the back-press rules and the route host all read and write the same objects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainShell(viewModel: AppViewModel) {
    val strings = NavStrings()
    // rememberSaveable keeps the tab across configuration changes. The destination delegate,
    // ScreenContext and BackPressHandler all share this one state object.
    val page = rememberSaveable { mutableStateOf(MainDestination.HOME) }
    var destination by page
    // The drawer destination shown over the tabs, or null on the tabs route.
    val drawerDest = rememberSaveable { mutableStateOf<DrawerDest?>(null) }
    var drawerDestination by drawerDest
    // This flag is held as Any? so it can be handed on as MutableState<Any?> without a cast.
    val showModules = remember { mutableStateOf<Any?>(false) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val state = viewModel.uiState
    // Every drawer pick closes the drawer. A tab destination switches the tab and clears any
    // overlay, MODULES only raises its flag, and every other pick becomes the overlay. For
    // example, SETTINGS sets destination to SETTINGS and drawerDestination to null.
    fun open(dest: DrawerDest) {
        scope.launch { drawerState.close() }
        val tab = drawerTabs[dest]
        if (tab != null) {
            destination = tab
            drawerDestination = null
        } else if (dest == DrawerDest.MODULES) {
            showModules.value = true
        } else {
            drawerDestination = dest
        }
    }
    // The handlers follow DrawerDest.entries order, and the drawer takes the first nineteen by
    // position, so the enum needs at least nineteen entries in the order NavDrawerContent expects.
    val handlers = DrawerDest.entries.map { dest -> { open(dest) } }
    // The drawer's badge count is the number of pending updates. When no accent colour is set, a
    // fixed fallback colour is used.
    val drawer = NavDrawerContent(
        { scope.launch { drawerState.close() } },
        handlers[0], handlers[1], handlers[2], handlers[3], handlers[4], handlers[5], handlers[6], handlers[7],
        handlers[8], handlers[9], handlers[10], handlers[11], handlers[12], handlers[13], handlers[14],
        handlers[15], handlers[16], handlers[17], handlers[18],
        state.updates.size, 0, 0, ThemeAccent(state.accentColor ?: Color(0xFF6A1B9A)),
        state.profile.avatar, state.profile.name, state.profile.email,
    )
    // The states the back-press rules look at; the drawer's open state is kept in step with menuOpen.
    val menuOpen = remember { mutableStateOf(false) }
    // The first effect copies the drawer's open state into menuOpen. The second closes the drawer
    // when something, such as a back press, sets menuOpen to false.
    LaunchedEffect(drawerState.isOpen) { menuOpen.value = drawerState.isOpen }
    LaunchedEffect(menuOpen.value) { if (!menuOpen.value) drawerState.close() }
    val installedDetail = remember { mutableStateOf<InstalledAppInfo?>(null) }
    val actionMode = remember { mutableStateOf(false) }
    val searchVisible = remember { mutableStateOf(false) }
    val sheetOpen = remember { mutableStateOf(false) }
    val detailOpen = remember { mutableStateOf(false) }
    val multiSelect = remember { mutableStateOf(false) }
    val settingsPanel = remember { mutableStateOf("MAIN") }
    val selectedRepo = remember { mutableStateOf<GitHubRepo?>(null) }
    val backTimer = remember { TimerState() }
    // The tab host's own states: the see-all, bottom-bar, modules and track-app flags, the search
    // field, the home and search lists.
    val seeAll = remember { mutableStateOf<Any?>(false) }
    val barShown = remember { mutableStateOf<Any?>(true) }
    val trackApp = remember { mutableStateOf<Any?>(false) }
    val searchField = remember { mutableStateOf<Any?>(null) }
    val homeList = rememberLazyListState()
    val searchList = rememberLazyListState()
    // This is a plain set rather than Compose state, so adding to it never triggers a
    // recomposition.
    val seen = remember { HashSet<Any?>() }
    val context = LocalContext.current
    // The route host's other states: the comparison and track-repo search flags, the app last
    // opened (shown while its page closes).
    val compare = remember { mutableStateOf(false) }
    val trackSearch = remember { mutableStateOf(false) }
    val currentApp = remember { mutableStateOf<GitHubRepo?>(null) }
    // The write runs during composition and never clears, so currentApp keeps the last non-null
    // selection after selectedRepo returns to null.
    if (selectedRepo.value != null) currentApp.value = selectedRepo.value
    // The context is rebuilt on every composition from arguments passed by position. The three
    // states created inline here are reachable only through this context.
    val screens = ScreenContext(
        state.installedPackages, rememberLazyListState(), {}, installedDetail, settingsPanel, compare, seeAll, selectedRepo,
        drawerDest, page, showModules, remember { mutableStateOf("") }, remember { mutableStateOf("") }, trackApp, trackSearch,
        remember { mutableStateOf(false) }, homeList, scope, drawerState, seen, {}, emptyList<Any>(), searchList, searchField,
        barShown,
    )
    val route = screens.route
    // The cast throws if MainShell is ever composed outside MainActivity.
    val openPackage = (context as MainActivity).openPackage
    // The effect runs again whenever the requested app or the UI state changes, so a request made
    // before the lists load gets another pass once they arrive. openPackageEffect clears the
    // request through the callback.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(openPackage.value, state) {
        openPackageEffect(openPackage.value, state, viewModel, { openPackage.value = null },
            selectedRepo as MutableState<Any?>, drawerDest as MutableState<Any?>, seeAll)
    }
    // A fresh handler is built on each press with viewModel.uiState read at press time, not the
    // state captured during composition.
    BackHandler {
        BackPressHandler(viewModel, viewModel.uiState, context, menuOpen, installedDetail, actionMode, searchVisible,
            sheetOpen, detailOpen, settingsPanel, selectedRepo, multiSelect, page, backTimer).invoke()
    }
    // a route over the tabs that the back-press rules leave open closes first; declared last, so it
    // wins
    val routeFlag = mapOf<String, MutableState<*>>("COMPARE" to compare, "SEE_ALL" to seeAll, "TRACK_REPO_SEARCH" to trackSearch,
        "TRACK_APP" to trackApp, "MODULES" to showModules)[route]
    // This handler takes presses only while the drawer is closed and the route is a flagged one or
    // DRAWER_DEST. For example, route SEE_ALL sets seeAll to false, while DRAWER_DEST clears the
    // overlay.
    BackHandler(enabled = drawerState.isClosed && (routeFlag != null || route == "DRAWER_DEST")) {
        @Suppress("UNCHECKED_CAST")
        if (routeFlag != null) (routeFlag as MutableState<Any?>).value = false else drawerDestination = null
    }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { ModalDrawerSheet { drawer.invoke(this, currentComposer, 0) } },
    ) {
        // The top bar shows only on the tabs route, and the account tab has none.
        val tabsShown = route == "TABS"
        Scaffold(
            topBar = {
                if (tabsShown && destination != MainDestination.ACCOUNT) TopAppBar(
                    title = { Text(MainActivity.tabs.first { it.tab == destination }.labelOf(strings)) },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Filled.Menu, contentDescription = "Open menu")
                        }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // the nav host shows the route through the route host (the tab host's tabs on the
                // route TABS) over the bottom bar's room, and the tabs' bar on TABS
                @Suppress("UNCHECKED_CAST")
                fun MutableState<*>.any() = this as MutableState<Any?>
                // with(screens) brings the context's fields into scope, and any() widens each
                // state to MutableState<Any?>. The fixed 80 dp bottom padding keeps content clear
                // of the bottom bar.
                with(screens) {
                    NavHostContent(
                        true, PaddingValues(bottom = 80.dp), false, route, state, viewModel, PaddingValues(), selectedItems,
                        listState, onNavigate, context, currentApp.any(), installedDetail.any(), panel.any(), compare.any(),
                        seeAll.any(), detailApp.any(), drawerDest.any(), tab.any(), modules.any(), trackQuery.any(),
                        trackSource.any(), trackApp.any(), trackSearch.any(), pendingAction.any(), homeListState, scope,
                        drawerState, expandedSections, onItemSelected, tabs, searchListState, filterState.any(),
                        sortState.any(),
                    ).invoke(padding, currentComposer, 0)
                }
            }
        }
    }
}
