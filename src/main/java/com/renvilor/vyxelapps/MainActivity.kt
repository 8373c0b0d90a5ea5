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
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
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
import kotlinx.coroutines.launch
import unnamed.AppCommand
import unnamed.AppDetailScreen
import unnamed.AppIntentAction
import unnamed.InstallState
import unnamed.BackPressHandler
import unnamed.GitHubRepo
import unnamed.InstalledAppInfo
import unnamed.TimerState
import unnamed.AppListScreen
import unnamed.CartScreen
import unnamed.DrawerDest
import unnamed.HelpScreen
import unnamed.LibraryScreen
import unnamed.NotificationsScreen
import unnamed.PaymentsScreen
import unnamed.PlayProtectScreen
import unnamed.SettingsItem
import unnamed.SubscriptionsList
import unnamed.TenantConfigCache
import unnamed.purchasePlan
import unnamed.MainDestination
import unnamed.NavDrawerContent
import unnamed.NavStrings
import unnamed.NavTab
import unnamed.ThemeAccent
import unnamed.requestNotificationPermission
import unnamed.ScanScreenContent

/** The launcher activity: sets the main shell as its Compose content. */
class MainActivity : ComponentActivity() {
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        setContent { MaterialTheme { MainShell(viewModel) } }
        requestNotificationPermission()
        // a new start shows the cached feed, then refreshes it
        if (savedInstanceState == null) viewModel.viewModelScope.launch { viewModel.startHomeFeed() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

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

        @JvmStatic
        fun notificationPermissionLauncher(activity: MainActivity): ActivityResultLauncher<String> =
            activity.notificationPermissionLauncher
    }
}

/** The drawer destinations that are tabs of the bottom bar. */
private val drawerTabs = mapOf(
    DrawerDest.HOME to MainDestination.HOME,
    DrawerDest.TOP_CHARTS to MainDestination.TOP_CHARTS,
    DrawerDest.SETTINGS to MainDestination.SETTINGS,
    DrawerDest.ACCOUNT to MainDestination.ACCOUNT,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainShell(viewModel: AppViewModel) {
    val strings = NavStrings()
    val page = rememberSaveable { mutableStateOf(MainDestination.HOME) }
    var destination by page
    // The drawer destination shown over the tabs, or null on the tabs route.
    val drawerDest = rememberSaveable { mutableStateOf<DrawerDest?>(null) }
    var drawerDestination by drawerDest
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val state = viewModel.uiState
    fun open(dest: DrawerDest) {
        scope.launch { drawerState.close() }
        val tab = drawerTabs[dest]
        if (tab != null) {
            destination = tab
            drawerDestination = null
        } else {
            drawerDestination = dest
        }
    }
    val handlers = DrawerDest.entries.map { dest -> { open(dest) } }
    val drawer = NavDrawerContent(
        { scope.launch { drawerState.close() } },
        handlers[0], handlers[1], handlers[2], handlers[3], handlers[4], handlers[5], handlers[6], handlers[7],
        handlers[8], handlers[9], handlers[10], handlers[11], handlers[12], handlers[13], handlers[14],
        handlers[15], handlers[16], handlers[17], handlers[18],
        state.updates.size, 0, 0, ThemeAccent(state.accentColor ?: Color(0xFF6A1B9A)),
        state.profile.name, state.profile.email, "",
    )
    // The states the back-press rules look at; the drawer's open state is kept in step with menuOpen.
    val menuOpen = remember { mutableStateOf(false) }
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
    val showModules = remember { mutableStateOf<Any?>(false) }
    val trackApp = remember { mutableStateOf<Any?>(false) }
    val searchField = remember { mutableStateOf<Any?>(null) }
    val homeList = rememberLazyListState()
    val searchList = rememberLazyListState()
    val seen = remember { HashSet<Any?>() }
    val context = LocalContext.current
    BackHandler {
        BackPressHandler(viewModel, viewModel.uiState, context, menuOpen, installedDetail, actionMode, searchVisible,
            sheetOpen, detailOpen, settingsPanel, selectedRepo, multiSelect, page, backTimer).invoke()
    }
    // a drawer destination closes first; declared last, so it wins while one is shown
    BackHandler(enabled = drawerState.isClosed && drawerDestination != null) { drawerDestination = null }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { ModalDrawerSheet { drawer.invoke(this, currentComposer, 0) } },
    ) {
        val shown = drawerDestination
        Scaffold(
            topBar = {
                if (shown == null && destination != MainDestination.ACCOUNT) TopAppBar(
                    title = { Text(MainActivity.tabs.first { it.tab == destination }.labelOf(strings)) },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Filled.Menu, contentDescription = "Open menu")
                        }
                    },
                )
            },
            bottomBar = {
                if (shown == null) {
                    NavigationBar {
                        MainActivity.tabs.forEach { tab ->
                            NavigationBarItem(
                                selected = destination == tab.tab,
                                onClick = { destination = tab.tab },
                                icon = { Icon(tab.icon, contentDescription = null) },
                                label = { Text(tab.labelOf(strings)) },
                            )
                        }
                    }
                }
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                val back = { drawerDestination = null }
                when {
                    shown != null -> DrawerScreen(shown, viewModel, back) { drawerDestination = it }
                    selectedRepo.value != null -> {
                        val repo = selectedRepo.value!!
                        AppDetailScreen(
                            repo, viewModel.installStates[repo.id] ?: InstallState(), state.favourites.any { it.id == repo.id },
                            state.translatedDescriptions[repo.id], state.translatedReadmes[repo.id], state.isTranslating[repo.id] == true,
                            state.translatedReleaseBodies[repo.id], state.isTranslatingRelease[repo.id] == true,
                            state, state.screenshots[repo.id].orEmpty(), state.readmes[repo.id],
                            {}, {}, AppCommand(viewModel, repo, 5), AppIntentAction(context, repo, 3), AppCommand(viewModel, repo, 0),
                            AppCommand(viewModel, repo, 1), AppCommand(viewModel, repo, 2), AppCommand(viewModel, repo, 3), {}, {},
                            {}, {}, {}, true, {}, false, {}, {}, {}, emptyList(), false, false, AppCommand(viewModel, repo, 4), {},
                            { viewModel.onRepoClosed(repo.id); selectedRepo.value = null },
                            currentComposer, 0,
                        )
                    }
                    // the tab host shows the selected tab's screen
                    else -> ScanScreenContent(
                        state, viewModel, state.installedPackages, homeList, scope, drawerState, seen, { }, emptyList(), searchList,
                        searchField, page.any(), selectedRepo.any(), seeAll, barShown, showModules, trackApp, drawerDest.any(),
                        settingsPanel.any(),
                    ).invoke(this, destination, currentComposer, 0)
                }
            }
        }
    }
}

/** A state as the tab host holds its states, untyped. */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<T>.any(): MutableState<Any?> = this as MutableState<Any?>

/**
 * The screen of a drawer destination, drawn with its own header and back, as the route host
 * (`unnamed/AppRouteContent.java`, not yet in the build) picks it; the actions that the route
 * host gives through classes not yet in the build (open an app, cancel a plan, check out the cart)
 * do nothing until it comes in.
 */
@Composable
private fun DrawerScreen(dest: DrawerDest, viewModel: AppViewModel, onBack: () -> Unit, open: (DrawerDest) -> Unit) {
    val state = viewModel.uiState
    val tenant = TenantConfigCache.current.branding.name
    when (dest) {
        DrawerDest.APPS, DrawerDest.GAMES -> AppListScreen(dest == DrawerDest.GAMES, onBack)
        DrawerDest.LIBRARY -> LibraryScreen(
            state.installHistory, state.installHistory.associate { it.repoId to it.repoName }, state.updates,
            state.favourites.map { it.name }, state.checking, {}, {}, {}, onBack,
        )
        DrawerDest.PAYMENTS -> PaymentsScreen(
            tenant, "", state.subscriptions, state.cart,
            onCart = { open(DrawerDest.CART) },
            onPlan = { plan -> viewModel.viewModelScope.launch { purchasePlan(viewModel, plan) } },
            onPlanDetails = {}, onCancel = {}, onRestore = {},
            onManage = { open(DrawerDest.MY_SUBSCRIPTIONS) }, onHelp = { open(DrawerDest.HELP) }, onBack = onBack,
        )
        DrawerDest.MY_SUBSCRIPTIONS -> SubscriptionsList(state.subscriptions, {}, {}, onBack)
        DrawerDest.CART -> CartScreen(
            state.cart,
            onRemove = { item -> viewModel.updateState(viewModel.uiState.copy(cart = viewModel.uiState.cart.filter { it.sku != item.sku })) },
            onCheckout = {}, onBack = onBack,
        )
        DrawerDest.PLAY_PROTECT -> PlayProtectScreen(state.installHistory.size, onBack)
        DrawerDest.NOTIFICATIONS -> NotificationsScreen(state.announcement, state.updates, onBack)
        DrawerDest.HELP -> HelpScreen(tenant, "", onBack)
        else -> SettingsItem(dest.label, dest.description.orEmpty(), onBack)
    }
}
