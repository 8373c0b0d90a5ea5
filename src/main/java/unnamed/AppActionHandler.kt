/*
 * Turns a one-argument UI callback into a call on the view model, choosing the call by the integer
 * kind fixed at construction. Most kinds cast the argument and pass it to one view model method.
 * Kind 2 builds a repository and an APK asset from a scan result before asking for an install.
 * Kind 21 starts a coroutine in the view model's scope, and kind 27 and the fallback each replace
 * one field of the current UI state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Dispatches a UI callback by buttonType. p1 is cast to the type its branch expects, so a
 * mismatched argument throws. Only branches 1 and 8 return a value; every other branch returns
 * Unit. Kinds 11, 12, 18 and 19, the route host's, stand in [RouteActionHandler]; kind 1 in
 * [SectionScore].
 */
internal class AppActionHandler(
    private val viewModel: AppViewModel,
    private val buttonType: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (buttonType) {
            0 -> {
                val msg = p1 as String
                handleText(viewModel, msg)
            }
            // Kind 1, the home sections' score, stands in SectionScore.
            2 -> {
                val result = p1 as AppScanResult
                // Only URL and text links carry an address; any other link kind ends the call
                // without an install request.
                val publisher = when (val link = result.link) {
                    is LinkState.UrlState -> link.link
                    is LinkState.TextState -> link.link
                    else -> return Unit
                }
                if (publisher.isEmpty()) return Unit
                // The asset takes the app name plus .apk as its name, the link as its URL and the
                // Android package MIME type; its download count is 0.
                val asset = ReleaseAsset2(
                    name = "${result.appName}.apk",
                    url = publisher,
                    downloadCount = 0L,
                    contentType = "application/vnd.android.package-archive"
                )
                // The id is 3,000,000,000 plus the absolute hash of the package name, so a hash of
                // 42 gives 3,000,000,042. abs(Int.MIN_VALUE) stays negative, which gives
                // 852,516,352. The package name also fills full_name, and the scan source's name
                // is the owner login.
                val repo = GitHubRepo(
                    id = 3_000_000_000L + abs(result.packageName.hashCode()),
                    name = result.appName,
                    full_name = result.packageName,
                    source = Publisher(
                        login = result.source.name,
                        avatarUrl = result.iconUrl
                    )
                )
                viewModel.onInstallRequested(repo, asset)
            }
            3 -> {
                val query = p1 as String
                viewModel.onQuerySubmitted(query)
            }
            4 -> {
                val profile = p1 as UserProfile
                viewModel.onProfileSelected(profile)
            }
            5 -> {
                val q = p1 as String
                viewModel.onQueryChanged(q)
            }
            6 -> {
                val currentSettings = p1 as AppSettings
                viewModel.onSettingsChanged(currentSettings)
            }
            7 -> {
                val customThemeData = p1 as CustomThemeData
                viewModel.onThemeChanged(customThemeData)
            }
            8 -> {
                // Returns the lookup result directly and skips the final return of Unit.
                return viewModel.lookupValue(p1 as String)
            }
            9 -> {
                val repo = p1 as GitHubRepo
                viewModel.onRepoOpened(repo)
            }
            10 -> {
                // Casts to a nullable Boolean, so null reaches the view model unchanged.
                viewModel.onToggleChanged(p1 as Boolean?)
            }
            // Kinds 13 and 15 both call onItemClicked; kinds 14 and 16 both call
            // onItemLongClicked.
            13 -> {
                val q = p1 as String
                viewModel.onItemClicked(q)
            }
            14 -> {
                val q = p1 as String
                viewModel.onItemLongClicked(q)
            }
            15 -> {
                val q = p1 as String
                viewModel.onItemClicked(q)
            }
            16 -> {
                val q = p1 as String
                viewModel.onItemLongClicked(q)
            }
            // Kinds 17, 23 and 24 all call onPackageAction.
            17 -> {
                val q = p1 as String
                viewModel.onPackageAction(q)
            }
            20 -> {
                val q = p1 as GitHubRepo
                viewModel.onRepoSelected(q)
            }
            21 -> {
                val repo = p1 as GitHubRepo
                // A null activeDownload counts as not running, so the repo opens; while a download
                // runs, the click is dropped. openRepo runs in viewModelScope, so it is cancelled
                // when the view model is cleared.
                if (viewModel.currentState().activeDownload?.isRunning != true) viewModel.viewModelScope.launch { openRepo(viewModel, repo) }
            }
            22 -> {
                val plan = p1 as String
                viewModel.onPlanSelected(plan)
            }
            23 -> {
                val q = p1 as String
                viewModel.onPackageAction(q)
            }
            24 -> {
                val q = p1 as String
                viewModel.onPackageAction(q)
            }
            25 -> {
                val plat = p1 as Platform
                viewModel.onPlatformSelected(plat)
            }
            26 -> {
                val q = p1 as String
                viewModel.onTextUpdated(q)
            }
            27 -> {
                // Replaces only searchBarHardLock in a copy of the current state.
                viewModel.updateState(viewModel.currentState().copy(searchBarHardLock = p1 as Step))
            }
            else -> {
                // Every kind not matched above, including 1, 11, 12, 18 and 19, reaches here and
                // casts p1 to SearchFilters.
                viewModel.updateState(viewModel.currentState().copy(searchFilters = p1 as SearchFilters))
            }
        }
        return Unit
    }
}
