package unnamed

import android.content.Context
import com.renvilor.vyxelapps.RetrofitClient
import com.renvilor.vyxelapps.updater.CombinedScanFlow
import com.renvilor.vyxelapps.updater.GitLabApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The scan of the tracked apps ([ScanAllAppsCoroutine]): each of [apps] that is installed on the
 * device is checked against its repository's GitHub releases ([UpdateCheckFlow]); the results are
 * kept one per package ([CombinedScanFlow]). An app that is not installed, or whose check fails,
 * gives no result. [repoUrl] (the settings' update index) is kept for the scan's index source,
 * which is not in the build.
 */
class ModuleFlowSource(private val context: Context, val repoUrl: String, private val apps: List<GitLabApp>) {
    fun asFlow(): Flow<List<AppScanResult>> = flow {
        val installed = withContext(Dispatchers.IO) { InstalledAppsLoader2(context) }
        val holder = ServiceHolder(RetrofitClient.service)
        val flows = apps.mapNotNull { app ->
            val local = installed.find { it.packageName == app.packageName } ?: return@mapNotNull null
            flow<List<AppScanResult>> {
                UpdateCheckFlow(holder, app.user, app.repo, local.versionName.orEmpty(), installed, app.packageName, null).emit(this)
            }.catch { emit(emptyList()) }
        }
        if (flows.isEmpty()) emit(emptyList()) else CombinedScanFlow(flows.toTypedArray(), this).collect()
    }
}
