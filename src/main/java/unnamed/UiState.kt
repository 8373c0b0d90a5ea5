package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The main screen's state, held by AppViewModel as one observable value and replaced as a whole
 * with copy(). Maps keyed by Long are keyed by the app's id (GitHubRepo.id).
 */
data class UiState(
    // Home feed and catalogues
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val refreshToken: Int = 0,
    val loadingPhase: Int = 0,
    val platform: Platform = Platform.ALL,
    val selectedSource: DistributionChannel? = null,
    val homeSections: List<HomeSection> = emptyList(),
    val collectionApps: Map<String, List<GitHubRepo>> = emptyMap(),
    val zealotApps: List<GitHubRepo> = emptyList(),
    val catalogApps: List<GitHubRepo> = emptyList(),
    val playCatalogApps: List<GitHubRepo> = emptyList(),
    val playBrowseApps: List<GitHubRepo> = emptyList(),
    val platformApps: List<GitHubRepo> = emptyList(),
    val trendingApps: List<GitHubRepo> = emptyList(),
    val newlyLaunched: List<GitHubRepo> = emptyList(),
    val recommendations: List<GitHubRepo> = emptyList(),
    val popular: List<GitHubRepo> = emptyList(),
    val newReleases: List<GitHubRepo> = emptyList(),
    val recentlyUpdated: List<GitHubRepo> = emptyList(),
    val topRated: List<GitHubRepo> = emptyList(),
    val featured: List<GitHubRepo> = emptyList(),
    val editorsChoice: List<GitHubRepo> = emptyList(),
    val games: List<GitHubRepo> = emptyList(),
    val tools: List<GitHubRepo> = emptyList(),
    val media: List<GitHubRepo> = emptyList(),
    val productivity: List<GitHubRepo> = emptyList(),
    val social: List<GitHubRepo> = emptyList(),
    val security: List<GitHubRepo> = emptyList(),
    val education: List<GitHubRepo> = emptyList(),
    val emulators: List<GitHubRepo> = emptyList(),
    val launchers: List<GitHubRepo> = emptyList(),
    val browsers: List<GitHubRepo> = emptyList(),
    val developerTools: List<GitHubRepo> = emptyList(),
    val gitlabApps: List<GitHubRepo> = emptyList(),
    val codebergApps: List<GitHubRepo> = emptyList(),
    val fdroidApps: List<GitHubRepo> = emptyList(),
    val izzyApps: List<GitHubRepo> = emptyList(),
    val izzyApks: List<GitHubRepo> = emptyList(),
    val flathubApps: List<GitHubRepo> = emptyList(),
    val wingetApps: List<GitHubRepo> = emptyList(),
    val allCodebergApps: List<GitHubRepo> = emptyList(),
    val allFdroidApps: List<GitHubRepo> = emptyList(),
    val allFlathubApps: List<GitHubRepo> = emptyList(),
    val allGitlabApps: List<GitHubRepo> = emptyList(),
    val allIzzyApps: List<GitHubRepo> = emptyList(),
    val allWingetApps: List<GitHubRepo> = emptyList(),
    val installedRepos: List<GitHubRepo> = emptyList(),
    val starredRepos: List<GitHubRepo> = emptyList(),
    val recentRepos: List<GitHubRepo> = emptyList(),
    val featuredRepos: List<GitHubRepo> = emptyList(),
    val items: List<GitHubRepo> = emptyList(),
    val moreItems: List<GitHubRepo> = emptyList(),
    val pinnedItems: List<GitHubRepo> = emptyList(),
    val recentItems: List<GitHubRepo> = emptyList(),
    val usageCounts: Map<Long, Int> = emptyMap(),
    val shuffleSeed: Int = 0,
    val categoryScores: Map<String, Double> = emptyMap(),

    // "See all" list and comparison
    val seeAllTitle: String = "",
    val seeAllApps: List<GitHubRepo> = emptyList(),
    val seeAllPage: Int = 0,
    val seeAllSource: String? = null,
    val isLoadingSeeAll: Boolean = false,
    val developerLogin: String = "",
    val compareApp: GitHubRepo? = null,
    val compareCandidates: List<GitHubRepo> = emptyList(),

    // Search
    val searchQuery: String = "",
    val searchResults: List<GitHubRepo> = emptyList(),
    val repoSearchResults: List<GitHubRepo> = emptyList(),
    val isRepoSearchLoading: Boolean = false,
    val isSearching: Boolean = false,
    val isFilterMenuOpen: Boolean = false,
    val activeSubMenuPlatform: Platform? = null,
    val selectedSubCategories: Set<String> = emptySet(),
    val searchFilters: SearchFilters = SearchFilters(),
    val searchSort: Step? = null,
    val recentSearches: List<String> = emptyList(),

    // Detail page
    val screenshots: Map<Long, List<String>> = emptyMap(),
    val readmes: Map<Long, String> = emptyMap(),
    val translatedDescriptions: Map<Long, String> = emptyMap(),
    val translatedReadmes: Map<Long, String> = emptyMap(),
    val translatedReleaseBodies: Map<Long, String> = emptyMap(),
    val isTranslating: Map<Long, Boolean> = emptyMap(),
    val isTranslatingRelease: Map<Long, Boolean> = emptyMap(),

    // Installed apps, history and updates
    val installHistory: List<InstallHistoryEntry> = emptyList(),
    val isHistoryLoading: Boolean = false,
    val favourites: List<GitHubRepo> = emptyList(),
    val installedApps: List<InstalledAppInfo> = emptyList(),
    val isInstalledLoading: Boolean = false,
    val isInstalledRefreshing: Boolean = false,
    val installedPackages: Set<String> = emptySet(),
    val hiddenPackages: Set<String> = emptySet(),
    val updates: List<UpdateInfo> = emptyList(),
    val checking: Boolean = false,
    val ignoredVersions: Set<String> = emptySet(),
    val notifsDismissed: Boolean = false,
    val apkAbsentIds: Set<Long> = emptySet(),
    val isScanning: Boolean = false,
    // The running scan's action (ScanAllAppsCoroutine clears it when the scan ends).
    val scanActionId: String? = null,
    val playInstalling: Set<String> = emptySet(),
    val playError: String? = null,
    val selfUpdateInfo: SelfUpdateInfo? = null,
    val usageAffinity: Map<String, Float> = emptyMap(),
    val usageAffinityByRepo: Map<Long, Float> = emptyMap(),
    val dataUsageByPackage: Map<String, Long> = emptyMap(),

    // Notifications, modules, settings, purchases
    val announcement: Announcement? = null,
    // The nav host's banner: a message and whether the user dismissed it.
    val message: String? = null,
    val messageHidden: Boolean = false,
    val modules: List<ModuleEntry> = emptyList(),
    val isModulesLoading: Boolean = false,
    val settings: AppSettings = AppSettings(),
    val accentColor: Color? = null,
    val customTheme: CustomThemeData = CustomThemeData(),
    val profile: UserProfile = UserProfile(),
    val customRepos: List<CustomRepo> = emptyList(),
    val ownedSkus: Set<String> = emptySet(),
    val cart: List<PaidItem> = emptyList(),
    val subscriptions: List<ActiveSubscription> = emptyList(),
    // Home feed: the featured pins of featured.json
    val featuredPins: List<FeaturedPin> = emptyList(),
    val moduleInstall: ModuleInstallState? = null,
) {
    /** The trending apps as the screens read them: the list the home refresh writes as [trendingApps]. */
    val trending: List<GitHubRepo> get() = trendingApps
    /**
     * This state with [apps] as the "see all" list under [title], from its first page, listing
     * [developerLogin]'s apps (by default the one shown before); the form Java callers use in
     * place of copy with names.
     */
    fun withSeeAll(title: String, apps: List<GitHubRepo>, developerLogin: String = this.developerLogin): UiState =
        copy(seeAllTitle = title, seeAllApps = apps, seeAllPage = 1, developerLogin = developerLogin)

    /** The message the nav host's banner shows, if any. */
    fun currentMessage(): String? = message

    /** Whether the user dismissed the banner's message. */
    fun isMessageHidden(): Boolean = messageHidden
}
