package unnamed

import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.expressive.install.InstallResultReceiver
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The steps [installTask] takes around the download and the install session.

/** The file a previous attempt left at [dir] for [repo], or null when it has to be downloaded. */
internal fun AppViewModel.downloadAsset(repo: GitHubRepo, dir: File): File? = dir.takeIf { it.isFile && it.length() > 0L }

/** What the status probes find for each silent-install method now ([SilentStatusRefresh]). */
@Suppress("UNCHECKED_CAST")
internal suspend fun AppViewModel.loadInstallerSources(): Map<ElevationMethod, RootProbeResult> {
    val statuses: StatusesState = mutableStateOf(null)
    SilentStatusRefresh(appContext, statuses).refresh()
    return statuses.value as Map<ElevationMethod, RootProbeResult>
}

/** Adds the install of [repo] at [version] to the install history, kept across starts, and dispatches its event. */
internal fun AppViewModel.recordInstall(repo: GitHubRepo, version: String, apkPath: String, packageName: String) {
    val entry = InstallHistoryEntry(repo.id, repo.name, repo.owner.login, version, apkPath, packageName = packageName,
        source = repo.source?.name?.lowercase(), iconUrl = repo.owner.avatarUrl)
    val history = store.getInstallHistory() + entry
    store.setInstallHistory(history)
    uiState = uiState.copy(installHistory = history.takeLast(60))
    // Not awaited, so the caller goes on to wait for the session result at once.
    val event = HistoryEntry(System.currentTimeMillis(), HistoryEntryType.Install, "${repo.name} $version")
    viewModelScope.launch { EventDispatchCoroutine2(this@recordInstall, event) }
}

/** Waits for the session result for [packageName] and shows [repo] installed, or why it was not. */
internal suspend fun AppViewModel.awaitInstall(packageName: String, repo: GitHubRepo) {
    when (val result = InstallResultReceiver.resultFlow().first { it.appId == packageName }) {
        is PackageInstallResult.Success -> updateState(repo.id) { it.copy(isInstalled = true, deviceInstalled = true, error = null) }
        is PackageInstallResult.Cancelled -> updateState(repo.id) { it.copy(verification = null) }
        is PackageInstallResult.Failure -> updateState(repo.id) { it.copy(verification = null, error = result.message) }
    }
}

internal fun AppViewModel.onShizukuInstallFinished(packageName: String?, repo: GitHubRepo) =
    updateState(repo.id) { it.copy(isInstalled = true, deviceInstalled = true, packageName = packageName ?: it.packageName) }

/** A failed Shizuku install leaves no APK behind. */
internal fun AppViewModel.onShizukuInstallFailed(apk: File, message: String) {
    Log.w("InstallTask", "Shizuku install of ${apk.name} failed: $message")
    apk.delete()
}

/** True when [packageName] is installed on the device. */
internal fun AppViewModel.isInstalled(packageName: String): Boolean = try {
    appContext.packageManager.getPackageInfo(packageName, 0)
    true
} catch (_: PackageManager.NameNotFoundException) {
    false
}
