package com.renvilor.vyxelapps

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import com.renvilor.vyxelapps.crash.CrashReporter
import unnamed.ApiClient
import unnamed.AppSettings
import unnamed.ComposeConverter
import unnamed.GitHubClient
import unnamed.GitHubRepo
import unnamed.InstallState
import unnamed.MetadataManagerHolder
import unnamed.Platform
import unnamed.SearchHistoryStore
import unnamed.UiState

/**
 * The main screen's view model, created by the activity.
 *
 * The UI state is one Compose state, [_uiState]: composables that read it recompose when it is
 * replaced, and jobs on any thread replace it with a copy. Its callers use it under several names
 * (uiState, state, currentState(), setState(), updateState(), ...); each is only a read or a write
 * of that one value.
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    val _uiState: MutableState<UiState> = mutableStateOf(UiState())

    var uiState: UiState
        get() = _uiState.value
        @JvmName("assignUiState") set(value) { _uiState.value = value }

    var state: UiState
        get() = _uiState.value
        @JvmName("assignState") set(value) { _uiState.value = value }

    fun uiState(): UiState = _uiState.value
    fun state(): UiState = _uiState.value
    fun currentState(): UiState = _uiState.value
    fun currentUiState(): UiState = _uiState.value

    fun setState(newState: UiState) { _uiState.value = newState }
    fun setUiState(newState: UiState) { _uiState.value = newState }
    fun updateState(newState: UiState) { _uiState.value = newState }
    fun updateUiState(newState: UiState) { _uiState.value = newState }

    /** The application context under the names its callers use. */
    val appContext: Context get() = getApplication()
    val context: Context get() = getApplication()
    val applicationContext: Context get() = getApplication()
    fun appContext(): Context = getApplication()
    fun context(): Context = getApplication()
    fun application(): Application = getApplication()

    fun modelScope(): CoroutineScope = viewModelScope

    /** Round counter of the home refresh (AppListRefresher cycles it through 1..8). */
    var cycleIndex = 0

    /** A load error the home refresh shows in place of its default text; nothing records one yet. */
    var loadError: String? = null

    /** The apps the home refresh has to show (its four catalogue lists); with none it shows its error. */
    val pendingApps: List<GitHubRepo>
        get() = uiState.zealotApps + uiState.catalogApps + uiState.playCatalogApps + uiState.playBrowseApps

    /**
     * The home refresh's closing steps (AppListRefresher). The state is one Compose state, so its
     * readers see each change as it is made, and the feed is kept by PublishFeedAction; no file
     * gives these steps more to do, so they change nothing.
     */
    fun onCatalogsUpdated() {}
    fun reloadCaches() {}
    fun notifyChanged() {}
    fun saveState() {}
    fun persistSelection() {}
    fun publishState() {}

    /**
     * Clears the search: the query and its results, the platform filter and the selected
     * sub-categories. The back press on the search page calls it while a filter or selection is set.
     */
    fun clearSearch() {
        uiState = uiState.copy(
            searchQuery = "",
            searchResults = emptyList(),
            platform = Platform.ALL,
            selectedSubCategories = emptySet(),
        )
    }

    /** The running search (SearchRunner), cancelled when a new query replaces it. */
    var searchJob: Job? = null

    /** The app's shared HTTP client (ApiClient, set up at start). */
    val httpClient: OkHttpClient get() = ApiClient.client()

    val gson = Gson()

    /**
     * Every app the loaded lists show, once each (the first by id): the home sections, featured pins,
     * collections, trending, newly launched and source lists, the "see all" list and the search results.
     */
    val allApps: ArrayList<GitHubRepo>
        get() = uiState.let { s ->
            ArrayList((s.homeSections.flatMap { it.apps } + s.featuredPins.map { it.toAppItem() } + s.collectionApps.values.flatten() +
                s.trendingApps + s.newlyLaunched + s.gitlabApps + s.codebergApps + s.fdroidApps + s.izzyApps + s.flathubApps +
                s.wingetApps + s.seeAllApps + s.searchResults).distinctBy { it.id })
        }

    init {
        // The local profile the account screen saved (SearchHistoryStore) is kept across starts.
        uiState = uiState.copy(profile = unnamed.SearchHistoryStore(application).getProfile())
    }

    init {
        // The metadata client (MetadataManager) the home refresh and the search read the CDN with.
        MetadataManagerHolder.initClient(application)
    }

    /** The app's stored preferences (vyxel_prefs), seen announcements among them. */
    val store: SearchHistoryStore by lazy { SearchHistoryStore(appContext) }

    init {
        // The settings (tracked apps among them), favourites, custom repos and custom theme are kept across starts.
        uiState = uiState.copy(settings = store.getSettings(), favourites = store.getFavourites(), customRepos = store.getCustomRepos(),
            customTheme = store.getCustomTheme())
    }

    init {
        // Recent searches and the search platform are kept across starts.
        uiState = uiState.copy(recentSearches = store.getRecentSearches(), platform = store.getSearchPlatform())
    }

    init {
        // The install history and the versions the user chose to ignore, which update checks read.
        uiState = uiState.copy(installHistory = store.getInstallHistory(), ignoredVersions = store.getIgnoredVersions())
    }

    /** Posts the update notification and its badge (UpdateCheckCoroutine). */
    val notifier: UpdateNotifier by lazy { UpdateNotifier(appContext) }

    /** An update check has ended, however it ended (AppUpdateChecker): clears checking. */
    fun onUpdateCheckFinished() {
        uiState = uiState.copy(checking = false)
    }

    /**
     * Each app's release and install entry, keyed by its id (GitHubRepo.id): an observable map that
     * jobs on any thread update one entry at a time. Callers name the map and its update under
     * several names; each update replaces only [repoId]'s entry with [transform] of it (a default
     * entry when there is none).
     */
    val installStates: SnapshotStateMap<Long, InstallState> = mutableStateMapOf()
    fun installStates(): Map<Long, InstallState> = installStates
    val appDetails: MutableMap<Long, InstallState> get() = installStates

    fun updateEntry(repoId: Long, transform: (InstallState) -> InstallState) {
        synchronized(installStates) { installStates[repoId] = transform(installStates[repoId] ?: InstallState()) }
    }
    fun updateState(repoId: Long, transform: (InstallState) -> InstallState) = updateEntry(repoId, transform)
    fun updateRepo(repoId: Long, transform: (InstallState) -> InstallState) = updateEntry(repoId, transform)
    fun updateInstall(repoId: Long, transform: (InstallState) -> InstallState) = updateEntry(repoId, transform)
    fun postUpdate(repoId: Long, transform: (InstallState) -> InstallState) = updateEntry(repoId, transform)
    fun updateRepoState(repoId: Long, transform: (InstallState) -> InstallState) = updateEntry(repoId, transform)
    fun applyMapping(repoId: Long, transform: (InstallState) -> InstallState) = updateEntry(repoId, transform)

    /** The install job ([unnamed.installTask]) running for each app id, so it can be cancelled. */
    val installJobs: MutableMap<Long, kotlinx.coroutines.Job> = java.util.concurrent.ConcurrentHashMap()

    /**
     * The hidden packages (SetPackageHiddenJob): a hidden package is left out of the store's lists
     * ([UiState.hiddenPackages]) until it is unhidden. The code keeps this set in its settings
     * DataStore ([ComposeConverter]); the state follows what is stored there.
     */
    val packageStore = ComposeConverter(appContext)

    init {
        viewModelScope.launch { packageStore.settings.collect { uiState = uiState.copy(hiddenPackages = it.archivedPackages) } }
    }

    /**
     * The back press's view-model side (BackPressHandler). The shell clears its own flags (action
     * mode, detail sheet, selected repo); nothing in the state holds an action mode or a per-repo
     * open flag, so [exitActionMode] and [onRepoClosed] change nothing here, and [showDetail] loads
     * a repo's detail page as [selectRepo] does (null, as the back press passes, loads nothing).
     */
    fun exitActionMode() {}
    fun showDetail(repo: GitHubRepo?) { if (repo != null) selectRepo(repo) }
    fun onRepoClosed(repoId: Long) {}

    /**
     * The settings the settings screen rebuilt after a change: shown at once, kept in the store
     * for the next start, and the crash reporter follows its switch.
     */
    fun onSettingsChanged(settings: AppSettings) {
        uiState = uiState.copy(settings = settings)
        store.saveSettings(settings)
        CrashReporter.setEnabled(appContext, settings.crashReportingEnabled)
        // a token saved on the settings screen is sent from the next request on, as one read at start
        GitHubClient.setAuthToken(settings.githubToken)
    }

    companion object {
        @JvmStatic
        fun appContext(viewModel: AppViewModel): Context = viewModel.appContext

        @JvmStatic
        fun contextOf(viewModel: AppViewModel): Context? = viewModel.appContext

        /** Marks [repoId] as having an installable APK ([available]) or not, in apkAbsentIds. */
        @JvmStatic
        fun updateRepoAvailability(viewModel: AppViewModel, repoId: Long, available: Boolean) {
            viewModel.state = viewModel.state.copy(
                apkAbsentIds = if (available) viewModel.state.apkAbsentIds - repoId else viewModel.state.apkAbsentIds + repoId,
            )
        }
    }
}
