/*
 * Builds a GitLabApp for each tracked app whose repo name splits on slashes into at least two
 * parts. It then collects the module flow for those apps into a PackageSource. Failures other than
 * cancellation are logged and not rethrown.
 */
package unnamed

import android.util.Log
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.updater.GitLabApp
import java.util.concurrent.CancellationException

// Scans the tracked apps against their repos; the scanning state is reset when done.
suspend fun ScanAllAppsCoroutine(app: AppViewModel) {
    try {
        val apps = app.uiState.settings.trackedApps.mapNotNull { pe ->
            val p = pe.repoFullName.split("/")
            // For example, a/b/c gives owner a and project b, and a name without a slash is
            // dropped.
            if (p.size >= 2) GitLabApp(pe.packageName, p[0], p[1]) else null
        }
        ModuleFlowSource(app.appContext, app.uiState.settings.repoUrl, apps).asFlow()
            .collect(PackageSource(app))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.e("VyxelScan", "scanAllApps failed", e)
    } finally {
        app.setUiState(app.uiState.copy(isScanning = false, scanActionId = null))
    }
}
