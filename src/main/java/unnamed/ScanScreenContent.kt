/*
 * Renders the main screen body by mapping each MainDestination ordinal to one screen composable.
 * It wires that screen to the view model and the shared state holders. Each branch opens a replace
 * group and pulls a fixed sequence of remembered callbacks from the composer, building any that
 * are missing. It then passes them, along with current repository values, to the screen and closes
 * the group. Callbacks that capture the view model are rebuilt when its instance changes; the
 * others are built once per group. The settings destination nests a second group, chosen by the
 * screen title state, to switch between three sub-screens.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the main content needs, so one instance can serve as the content lambda taking
 * a content scope, the destination, the composer and change flags. Unkeyed callbacks built from
 * these holders are kept after the first pass, even if a later instance carries different holders.
 */
class ScanScreenContent(
    val repository: UiState,
    val viewModel: AppViewModel,
    val expandedIds: Set<Any?>,
    val scrollState: ChipColors,
    val scope: CoroutineScope,
    val navigator: DrawerStateHolder,
    val cache: HashSet<Any?>,
    val onAction: (Any?) -> Any?,
    val items: List<Any?>,
    val listState: ChipColors,
    val searchState: MutableState<Any?>,
    val settingsState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
    val sortState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val selectedState: MutableState<Any?>,
    val tabState: MutableState<Any?>,
    val screenTitleState: MutableState<Any?>
) : Function4<Any?, MainDestination, Composer, Int, Any?> {
    override fun invoke(contentScope: Any?, destination: MainDestination, composer: Composer, changed: Int): Any? {
        // Dispatch is by enum ordinal, so reordering the MainDestination constants changes which
        // screen each destination shows.
        val ordinal = destination.ordinal
        // Marker returned by the composer when nothing has been remembered yet
        val empty = ComposerKeys.EMPTY
        // Branches match by value, so their source order (3 before 2) has no effect. Ordinals 0 to
        // 5 each have a branch, and any other ordinal falls to else.
        when (ordinal) {
            0 -> {
                // Each destination opens its own replace group with a distinct key. Switching
                // destinations therefore drops the previous screen's remembered callbacks instead
                // of reusing slots that were filled for another screen.
                composer.startReplaceGroup(-722088967)
                var remembered = composer.rememberedValue()
                // rememberedValue returns the next slot in positional order. Seeing the empty
                // marker means this slot was never filled in this group, so the callback is built
                // once and stored for later passes.
                if (remembered === empty) {
                    remembered = StateToggleAction(2, settingsState)
                    composer.updateRememberedValue(remembered)
                }
                // This unchecked cast relies on the slot holding what this position stored on
                // earlier passes. Adding, removing or reordering any remember or changed call in a
                // branch shifts every later slot and can make these casts fail.
                val settingsAction = remembered as () -> Unit
                // changedInstance compares by identity and itself reads and stores a slot. It must
                // therefore run before rememberedValue, in the same order on every pass.
                var viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    // Only the viewModel instance is checked. A new filterState holder arriving
                    // with the same viewModel keeps the callback that captured the old holder.
                    remembered = ViewModelStateCallback(viewModel, filterState, 8)
                    composer.updateRememberedValue(remembered)
                }
                val filterCallback = remembered as (Any?) -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = PropertyResetAction(29, sortState)
                    composer.updateRememberedValue(remembered)
                }
                val sortAction = remembered as () -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    // This is a second PropertyResetAction on the same settingsState, in its own
                    // slot. It is a separate object from the one at the first settings slot, not a
                    // shared instance.
                    remembered = PropertyResetAction(4, settingsState)
                    composer.updateRememberedValue(remembered)
                }
                val secondSettingsAction = remembered as () -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = ToggleFn(16, errorState)
                    composer.updateRememberedValue(remembered)
                }
                val errorCallback = remembered as (Any?) -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = PropertyResetAction(7, loadingState)
                    composer.updateRememberedValue(remembered)
                }
                val loadingAction = remembered as () -> Unit
                // The non-short-circuiting or makes both comparisons run on every pass. Each one
                // consumes its own slot, and skipping the second whenever the first is true would
                // misalign every later slot. The scope is compared by identity, the navigator by
                // equality.
                val drawerChanged = composer.changedInstance(scope) or composer.changed(navigator)
                remembered = composer.rememberedValue()
                if (drawerChanged || remembered === empty) {
                    // DrawerOpenAction captures both scope and navigator, so it is rebuilt when
                    // either of them changes.
                    remembered = DrawerOpenAction(scope, navigator)
                    composer.updateRememberedValue(remembered)
                }
                val drawerAction = remembered as () -> Unit
                // The earlier changedInstance result cannot be reused here. Each keyed remember
                // needs its own fresh check, because each check occupies a slot of its own.
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = StoreStateAction(viewModel, sortState, 0)
                    composer.updateRememberedValue(remembered)
                }
                val sortViewModelAction = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    // This uses the same viewModel and sortState as the previous action and
                    // differs only in the last argument. Each instance has its own keyed slot.
                    remembered = StoreStateAction(viewModel, sortState, 1)
                    composer.updateRememberedValue(remembered)
                }
                val secondSortViewModelAction = remembered as () -> Unit
                // Arguments are positional, and many share the () -> Unit type. Swapping two of
                // them would still compile but would wire the wrong actions, so the order must
                // follow HomeScreen's parameter list.
                PanelBinder.HomeScreen(
                    repository,
                    viewModel,
                    settingsAction,
                    expandedIds,
                    scrollState,
                    filterCallback,
                    sortAction,
                    secondSettingsAction,
                    errorCallback,
                    loadingAction,
                    drawerAction,
                    sortViewModelAction,
                    secondSortViewModelAction,
                    cache,
                    onAction,
                    composer,
                    920125824
                )
                // Closes the group opened for this destination. Every start needs a matching end
                // on each path, or later groups nest under the wrong parent.
                composer.endGroup(false)
            }
            1 -> {
                composer.startReplaceGroup(-908237761)
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    // This ChipColors is created once and kept for as long as this destination's
                    // group stays in composition. Leaving and returning to the destination creates
                    // a fresh one.
                    remembered = ChipColors(0, 0)
                    composer.updateRememberedValue(remembered)
                }
                val topChartsState = remembered as ChipColors
                var viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    // The block is rebuilt whenever the viewModel instance changes, so the
                    // launched work always captures the current view model.
                    remembered = ViewModelEffect(viewModel, null)
                    composer.updateRememberedValue(remembered)
                }
                // Unit is passed together with the remembered block. The only input that varies
                // between passes is the block itself, which changes only when the viewModel
                // instance does.
                Effects.launch(composer, Unit, remembered as Function2<Any?, Any?, Any?>)
                // Repository values are read on every pass and not remembered, so the screen
                // always receives current data.
                val seeAllApps = repository.seeAllApps
                val isLoadingSeeAll = repository.isLoadingSeeAll
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ActionClickFn(viewModel, 4)
                    composer.updateRememberedValue(remembered)
                }
                val seeAllAction = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelStateCallback(viewModel, filterState, 6)
                    composer.updateRememberedValue(remembered)
                }
                val filterCallback = remembered as (Any?) -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateToggleAction(3, settingsState)
                    composer.updateRememberedValue(remembered)
                }
                // The last remembered value, the settings toggle, is cast inline as the tenth
                // argument instead of being held in a named val.
                AppListScreen(
                    "Top charts",
                    seeAllApps,
                    expandedIds,
                    isLoadingSeeAll,
                    true,
                    topChartsState,
                    seeAllAction,
                    filterCallback,
                    null,
                    remembered as () -> Unit,
                    composer,
                    805527558,
                    256
                )
                composer.endGroup(false)
            }
            3 -> {
                composer.startReplaceGroup(-906670928)
                // Reading repository fields does not touch the composer, so these reads can move
                // without disturbing the remember sequence.
                val searchQuery = repository.searchQuery
                val searchResults = repository.searchResults
                val searchPlatform = repository.platform
                val selectedSubCategories = repository.selectedSubCategories
                // Passes at most the first ten trending entries in the order the repository holds
                // them. A shorter list is passed whole, and an empty one stays empty.
                val shuffledTrending = repository.trending.take(10)
                val recentSearches = repository.recentSearches
                val isSearching = repository.isSearching
                val isFilterMenuOpen = repository.isFilterMenuOpen
                val activeSubMenuPlatform = repository.activeSubMenuPlatform
                val sortMode = repository.searchSort
                val activeSearchFilters = repository.searchFilters
                val usageAffinityByRepo = repository.usageAffinityByRepo
                // Every callback in this branch is keyed on the viewModel. When its instance
                // changes, all of them are rebuilt in the same pass, each with its own index.
                var viewModelChanged = composer.changedInstance(viewModel)
                var remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 23)
                    composer.updateRememberedValue(remembered)
                }
                val queryCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ActionClickFn(viewModel, 13)
                    composer.updateRememberedValue(remembered)
                }
                val searchAction = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 24)
                    composer.updateRememberedValue(remembered)
                }
                val platformCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 25)
                    composer.updateRememberedValue(remembered)
                }
                val subCategoryCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 26)
                    composer.updateRememberedValue(remembered)
                }
                val trendingCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelStateCallback(viewModel, filterState, 7)
                    composer.updateRememberedValue(remembered)
                }
                val filterCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 27)
                    composer.updateRememberedValue(remembered)
                }
                val sortCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 28)
                    composer.updateRememberedValue(remembered)
                }
                val searchFilterCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 1)
                    composer.updateRememberedValue(remembered)
                }
                val affinityCallback = remembered as (Any?) -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 0)
                    composer.updateRememberedValue(remembered)
                }
                val recentSearchCallback = remembered as (Any?) -> Unit
                // The arguments are positional across more than twenty parameters, many of the
                // same function type. Keep them in the order AppSearchResults declares.
                AppScreens.AppSearchResults(
                    searchQuery,
                    searchResults,
                    searchPlatform,
                    selectedSubCategories,
                    expandedIds,
                    shuffledTrending,
                    items,
                    recentSearches,
                    queryCallback,
                    searchAction,
                    isSearching,
                    listState,
                    searchState,
                    platformCallback,
                    subCategoryCallback,
                    trendingCallback,
                    filterCallback,
                    isFilterMenuOpen,
                    activeSubMenuPlatform,
                    sortMode,
                    activeSearchFilters,
                    sortCallback,
                    searchFilterCallback,
                    affinityCallback,
                    recentSearchCallback,
                    usageAffinityByRepo,
                    composer,
                    0
                )
                composer.endGroup(false)
            }
            2 -> {
                composer.startReplaceGroup(-904138941)
                val installHistory = repository.installHistory
                // Install progress comes from the view model, while every other value in this
                // branch is read from the repository.
                val installProgress = viewModel.installStates
                val installedApps = repository.installedApps
                val installedUpdates = repository.updates
                val isInstalledLoading = repository.isInstalledLoading
                val isInstalledRefreshing = repository.isInstalledRefreshing
                // Pinned packages are taken from the nested settings object, not from a top-level
                // repository field.
                val pinnedPackages = repository.settings.pinnedPackages
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    // ToggleFn on filterState appears twice in this branch, here and as
                    // filterSelect. Each instance is unkeyed and sits in its own slot, so both
                    // keep the filterState holder from the first pass.
                    remembered = ToggleFn(20, filterState)
                    composer.updateRememberedValue(remembered)
                }
                val filterUpdate = remembered as (Any?) -> Unit
                var viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ActionClickFn(viewModel, 14)
                    composer.updateRememberedValue(remembered)
                }
                val refreshInstalled = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ActionClickFn(viewModel, 15)
                    composer.updateRememberedValue(remembered)
                }
                val updateAll = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ActionClickFn(viewModel, 16)
                    composer.updateRememberedValue(remembered)
                }
                val cancelUpdates = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ActionClickFn(viewModel, 17)
                    composer.updateRememberedValue(remembered)
                }
                val clearHistory = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 2)
                    composer.updateRememberedValue(remembered)
                }
                val openInstalledApp = remembered as (Any?) -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = ToggleFn(15, filterState)
                    composer.updateRememberedValue(remembered)
                }
                val filterSelect = remembered as (Any?) -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = PropertyResetAction(28, selectedState)
                    composer.updateRememberedValue(remembered)
                }
                val selectionAction = remembered as () -> Unit
                viewModelChanged = composer.changedInstance(viewModel)
                remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 3)
                    composer.updateRememberedValue(remembered)
                }
                // The final ViewModelCallback is cast inline and passed as the fifteenth argument,
                // between pinnedPackages and isInstalledRefreshing.
                AppScreens.InstalledScreen(
                    installHistory,
                    installProgress,
                    installedApps,
                    installedUpdates,
                    isInstalledLoading,
                    filterUpdate,
                    refreshInstalled,
                    updateAll,
                    cancelUpdates,
                    clearHistory,
                    openInstalledApp,
                    filterSelect,
                    selectionAction,
                    pinnedPackages,
                    remembered as (Any?) -> Unit,
                    isInstalledRefreshing,
                    composer,
                    196608
                )
                composer.endGroup(false)
            }
            4 -> {
                composer.startReplaceGroup(-901839082)
                val profile = repository.profile
                val viewModelChanged = composer.changedInstance(viewModel)
                var remembered = composer.rememberedValue()
                if (viewModelChanged || remembered === empty) {
                    remembered = ViewModelCallback(viewModel, 4)
                    composer.updateRememberedValue(remembered)
                }
                val accountCallback = remembered as (Any?) -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = PropertyResetAction(0, settingsState)
                    composer.updateRememberedValue(remembered)
                }
                val settingsAction = remembered as () -> Unit
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    // DualStateAction captures both settingsState and tabState. Because it is
                    // unkeyed, it keeps whichever holders were present on the first pass.
                    remembered = DualStateAction(settingsState, tabState, 2)
                    composer.updateRememberedValue(remembered)
                }
                // The last remembered DualStateAction is cast inline and passed after the settings
                // action.
                AccountScreens.AccountScreen(profile, accountCallback, settingsAction, remembered as () -> Unit, composer, 3456)
                composer.endGroup(false)
            }
            5 -> {
                composer.startReplaceGroup(-901270077)
                val titleState = screenTitleState
                // The title value must be a String or null. Any other type throws a
                // ClassCastException here. Null, or any string other than the two below, selects
                // the settings sub-screen.
                val value = titleState.value as String?
                if (value == "MANAGE_REPOS") {
                    // Each sub-screen opens an inner group with its own key inside the outer
                    // group. For example, moving from "MANAGE_REPOS" to "ADD_REPO" discards the
                    // manage screen's remembered actions and builds the add screen's from empty
                    // slots.
                    composer.startReplaceGroup(-721809658)
                    val customRepos = repository.customRepos
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        // The close and add-repo actions both capture titleState, the same holder
                        // whose value selects among the sub-screens.
                        remembered = PropertyResetAction(1, titleState)
                        composer.updateRememberedValue(remembered)
                    }
                    val closeAction = remembered as () -> Unit
                    remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = PropertyResetAction(2, titleState)
                        composer.updateRememberedValue(remembered)
                    }
                    val addRepoAction = remembered as () -> Unit
                    val viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ViewModelCallback(viewModel, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    // ManageReposScreen takes its integer flags and the composer first, unlike the
                    // other screens. The argument order here follows that signature.
                    BitmapConfig.ManageReposScreen(
                        432,
                        composer,
                        customRepos,
                        closeAction,
                        addRepoAction,
                        remembered as (Any?) -> Unit
                    )
                    composer.endGroup(false)
                } else if (value == "ADD_REPO") {
                    composer.startReplaceGroup(-721794837)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = PropertyResetAction(3, titleState)
                        composer.updateRememberedValue(remembered)
                    }
                    val backAction = remembered as () -> Unit
                    val viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        // This callback captures titleState and is keyed only on the viewModel. A
                        // different titleState holder with the same viewModel keeps the old
                        // callback.
                        remembered = ViewModelStateCallback(viewModel, titleState, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    BitmapConfig.AddRepoScreen(backAction, remembered as (Any?) -> Unit, composer, 6)
                    composer.endGroup(false)
                } else {
                    // The default branch covers null and every unmatched title, so the settings
                    // screen is what shows when no sub-screen is selected.
                    composer.startReplaceGroup(-721778803)
                    val settings = repository.settings
                    val accentColor = repository.accentColor
                    val customTheme = repository.customTheme
                    val customRepos = repository.customRepos
                    var viewModelChanged = composer.changedInstance(viewModel)
                    var remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ViewModelCallback(viewModel, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val accentCallback = remembered as (Any?) -> Unit
                    viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = SettingsCallback(viewModel)
                        composer.updateRememberedValue(remembered)
                    }
                    val settingsCallback = remembered as (Any?) -> Unit
                    viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ViewModelCallback(viewModel, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val themeCallback = remembered as (Any?) -> Unit
                    remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = PropertyResetAction(5, titleState)
                        composer.updateRememberedValue(remembered)
                    }
                    val manageReposAction = remembered as () -> Unit
                    remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = PropertyResetAction(6, titleState)
                        composer.updateRememberedValue(remembered)
                    }
                    val addRepoAction = remembered as () -> Unit
                    viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ActionClickFn(viewModel, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val settingsAction = remembered as () -> Unit
                    viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ViewModelCallback(viewModel, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val optionCallback = remembered as (Any?) -> Unit
                    // Reading hidden packages between remember calls leaves the slot sequence
                    // unchanged, because repository reads do not use the composer.
                    val hiddenPackages = repository.hiddenPackages
                    viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ActionClickFn(viewModel, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val hiddenPackagesAction = remembered as () -> Unit
                    val ownedSkus = repository.ownedSkus
                    viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ActionClickFn(viewModel, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val purchaseAction = remembered as () -> Unit
                    viewModelChanged = composer.changedInstance(viewModel)
                    remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === empty) {
                        remembered = ActionClickFn(viewModel, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    // Seventeen positional callbacks and values are passed, the last cast inline.
                    // Their order must match SettingsScreen's parameters.
                    BitmapConfig.SettingsScreen(
                        settings,
                        viewModel,
                        accentColor,
                        customTheme,
                        customRepos,
                        accentCallback,
                        settingsCallback,
                        themeCallback,
                        manageReposAction,
                        addRepoAction,
                        settingsAction,
                        optionCallback,
                        hiddenPackages,
                        hiddenPackagesAction,
                        ownedSkus,
                        purchaseAction,
                        remembered as () -> Unit,
                        composer,
                        905969664
                    )
                    // Closes the inner settings group opened just above. The outer destination
                    // group is closed separately afterwards.
                    composer.endGroup(false)
                }
                // Closes the outer group for this destination after whichever inner sub-screen
                // group was used.
                composer.endGroup(false)
            }
            else -> {
                // An empty group is started and ended so that group starts and ends stay balanced
                // before throwNoMatch is called.
                composer.startReplaceGroup(-722081198)
                composer.endGroup(false)
                Preconditions.throwNoMatch()
                // This return is reached only if throwNoMatch returns normally. In that case an
                // unhandled ordinal yields null instead of Unit.
                return null
            }
        }
        // Every handled destination, including each settings sub-screen, ends here and returns
        // Unit.
        return Unit
    }
}
