/*
 * Runs one refresh cycle for AppViewModel. It marks the state as loading and starts several
 * background loaders in the given scope without waiting for them. It then waits for four list
 * loaders and merges their results into uiState. From the merged lists it builds the home, recent,
 * frequent and trending lists, then saves and publishes the state. The companion's loadApkFiles
 * browses a source path and turns its APK entries into GitHubRepo items.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.PublishFeedAction
import com.renvilor.vyxelapps.SaveTrendingSnapshots
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListRefresher(private val viewModel: AppViewModel) {

    suspend fun refresh(scope: CoroutineScope) {
        delay(80)
        // Keeps cycleIndex in 1..8, so 3 becomes 4, 8 wraps to 1 and 0 becomes 1.
        viewModel.cycleIndex = viewModel.cycleIndex % 8 + 1
        viewModel.uiState = viewModel.uiState.copy(refreshToken = viewModel.uiState.refreshToken + 1, isLoading = true, error = null, loadingPhase = 1)
        try {
            val source = MetadataManagerHolder.getClient()
            // These seven launches are never awaited, so the method goes on while they are still
            // running.
            scope.launch { ReloadStoreJob(viewModel, source).run(this) }
            scope.launch { codebergRepoLoader(viewModel, source) }
            scope.launch { RepoRefreshLambda(viewModel, source) }
            scope.launch { updateFlathubList(viewModel, source) }
            scope.launch { WingetSourceCoroutine(viewModel, source) }
            scope.launch { WatchStorageJob(viewModel, source).run(this) }
            scope.launch { loadScreenshots(viewModel, source) }
            val storeDeferred = scope.async { ItemListLoader().loadItemList(viewModel) }
            val indexDeferred = scope.async { LoadSavedPagesTask(viewModel).run() }
            val installedDeferred = scope.async { SafeListFetcher(viewModel).fetch() }
            val topFreeDeferred = scope.async { TopFreeAppsLoader().loadTopFreeApps() }
            // The four async loaders were all started above, so they run at the same time; if any
            // one throws, await rethrows it into the catch.
            val storeList = storeDeferred.await()
            val indexList = indexDeferred.await()
            val installedList = installedDeferred.await()
            val topFreeList = topFreeDeferred.await()
            if (scope.isActive) {
                val previous = viewModel.uiState
                // An empty result keeps the list that was shown before
                val zealot = storeList.ifEmpty { viewModel.uiState.zealotApps }
                val catalog = indexList.ifEmpty { viewModel.uiState.catalogApps }
                val playCatalog = installedList.ifEmpty { viewModel.uiState.playCatalogApps }
                val topFreeApps = topFreeList.ifEmpty { viewModel.uiState.playBrowseApps }
                viewModel.uiState = previous.copy(zealotApps = zealot, catalogApps = catalog, playCatalogApps = playCatalog, playBrowseApps = topFreeApps)
                viewModel.onCatalogsUpdated()
            }
            // If the scope was cancelled, the method only clears the loading flag and returns,
            // skipping the cache reload, the save and the publish steps below.
            if (!scope.isActive) {
                viewModel.uiState = viewModel.uiState.copy(isLoading = false)
                return
            }
            // distinctBy keeps the first item for each key, so a zealot entry wins over a catalog
            // or Play entry with the same package name.
            val tenantId = TenantConfigCache.current.tenantId
            // Apps are deduplicated by package name, or by id when there is none
            val combined = (viewModel.uiState.zealotApps + viewModel.uiState.catalogApps + viewModel.uiState.playCatalogApps + viewModel.uiState.playBrowseApps)
                .distinctBy { it.packageName ?: it.id.toString() }
                .sortedWith(TenantComparator(tenantId))
            // The comparator result feeds PoolTask, which runs on the Default dispatcher.
            val sortedItems = withContext(Dispatchers.Default) { PoolTask(combined, viewModel)() }
            // Recent uses only zealot and catalog apps and keeps the first 20 after sorting.
            val recent = (viewModel.uiState.zealotApps + viewModel.uiState.catalogApps)
                .distinctBy { it.packageName ?: it.id.toString() }
                .sortedWith(RecentComparator())
                .take(20)
            val frequentList = withContext(Dispatchers.Default) { PoolByIdLambda(combined)() }
            val trendingCandidates = (viewModel.uiState.zealotApps + viewModel.uiState.catalogApps).distinctBy { it.packageName ?: it.id.toString() }
            // The snapshot step runs on the IO dispatcher, and only each result's repo is kept.
            val trendingList = withContext(Dispatchers.IO) { SaveTrendingSnapshots(viewModel, trendingCandidates)().map { it.repo } }
            viewModel.uiState = viewModel.uiState.copy(isLoading = false, homeSections = sortedItems, collectionApps = frequentList, trendingApps = trendingList, newlyLaunched = recent)
            // Launched in viewModelScope rather than the passed scope, so cancelling that scope
            // does not stop publishing.
            viewModel.viewModelScope.launch { PublishFeedAction(viewModel, sortedItems, frequentList, trendingList, recent)() }
        } catch (ex: Exception) {
            // The loading flag is cleared first. Cancellation is then rethrown, while other errors
            // are swallowed and the steps below still run.
            viewModel.uiState = viewModel.uiState.copy(isLoading = false)
            if (ex is CancellationException) throw ex
        }
        viewModel.reloadCaches()
        viewModel.notifyChanged()
        viewModel.reloadCaches()
        viewModel.notifyChanged()
        // The error is set only while the scope is active and pendingApps is empty; loadError is
        // used when present, otherwise the fixed message.
        if (scope.isActive && viewModel.pendingApps.isEmpty()) {
            val previous = viewModel.uiState
            val message = viewModel.loadError ?: "Couldn't reach the store or the Vyxel index. Check your connection and try again."
            viewModel.uiState = previous.copy(error = message)
        }
        viewModel.saveState()
        viewModel.persistSelection()
        viewModel.publishState()
    }

    companion object {
        /**
         * Any failure other than cancellation while browsing the path returns an empty list. When apkOnly is false, every
         * APK entry is kept whatever its URL ends with.
         */
        suspend fun loadApkFiles(source: BackgroundTaskRunner, path: String, apkOnly: Boolean): List<GitHubRepo> {
            // Browsing runs on the IO dispatcher.
            return try {
                val stats = withContext(Dispatchers.IO) { browseSource(source, path, 1) }
                // With apkOnly true, an entry ending in ".apk" is kept and one ending in ".zip" is
                // dropped.
                stats.apps.filter { Mapper.isApkEntry(it) }.map { Mapper.toGitHubRepo(it) }.filter { !apkOnly || it.apkUrl.endsWith(".apk") }
            } catch (e: Exception) { if (e is CancellationException) throw e; emptyList() }
        }
    }
}
