/*
 * Installs a GitHub release asset for a repository, reporting each stage through per-repo UI state
 * via updateState. The asset is reused or downloaded into the app's external Downloads folder,
 * then checked by inspectApk against the repo's claimed SHA-256 and signing fingerprint.
 * InstallPolicy then picks one of three routes: blocked, silent through SilentInstallService, or
 * the normal route through Shizuku or the system installer. Once an install is handed off, it is
 * recorded and a coroutine waits for the package to appear. Cancellation is rethrown; any other
 * exception becomes the repo's error text.
 */
package unnamed

import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.silent.SilentInstallService
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rikka.shizuku.Shizuku

suspend fun AppViewModel.installTask(repo: GitHubRepo, asset: ReleaseAsset2) {
    updateState(repo.id, { it.copy(downloadProgress = 0f, error = null) })
    // The target is a single file named from the repo and asset, e.g. repo "Notes" with asset
    // "notes.apk" gives "Notes_notes.apk".
    val dir = File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${repo.name}_${asset.name}")
    try {
        // Reuse an already present file, otherwise download the asset
        val download = downloadAsset(repo, dir)
        // Both branches end in the verifying state; only a fresh download reports progress.
        if (download != null) {
            updateState(repo.id, { it.copy(downloadProgress = null, isVerifying = true) })
        } else {
            FileExporter.export(asset.browser_download_url, dir, asset.size) { progress ->
                updateState(repo.id, { it.copy(downloadProgress = progress) })
            }
            updateState(repo.id, { it.copy(downloadProgress = null, isVerifying = true) })
        }
        // On success the detail text is used as the package name; an empty detail becomes a null
        // exportMsg.
        val export = withContext(Dispatchers.IO) { appContext.inspectApk(dir, repo.claimedSha256, repo.claimedSigningFingerprint) }
        val exportMsg = export.detail.takeIf { it.isNotEmpty() }
        if (!export.success) {
            // The rejected file is deleted so the next attempt does not reuse it.
            try { dir.delete() } catch (e: Exception) {}
            updateState(repo.id, { it.copy(isVerifying = false, verification = export.verification, error = export.detail) })
            return
        }
        updateState(repo.id, { it.copy(isVerifying = false, verification = export.verification, packageName = exportMsg) })
        val cfg = uiState.settings
        // Silent install needs the installer sources; with it disabled the empty map makes every
        // lookup null.
        val installers = if (cfg.silentInstallEnabled) {
            withContext(Dispatchers.IO) { loadInstallerSources() }
        } else {
            emptyMap()
        }
        // A blank pinned value or a name that is not an ElevationMethod constant gives null.
        val method = cfg.silentInstallPinned.takeIf { !it.isBlank() }?.let {
            runCatching { ElevationMethod.valueOf(it) }.getOrNull()
        }
        // Decide between blocking, a silent install and the regular install flow
        val decision = InstallPolicy.decide(cfg.silentInstallEnabled, method, InstallTarget.from(export)) { key ->
            installers[key]
        }
        when (decision) {
            is InstallDecision.Blocked -> {
                try { dir.delete() } catch (e: Exception) {}
                updateState(repo.id, { it.copy(error = decision.reason) })
                return
            }
            is InstallDecision.Silent -> {
                SilentInstallService.check(appContext, dir, repo.id.toString(), repo.name, decision.method)
                // The silent route records the install and waits for the package itself, then
                // returns before the shared recording below.
                val version = installStates[repo.id]?.release?.name ?: "unknown"
                recordInstall(repo, version, dir.absolutePath, exportMsg ?: "")
                if (exportMsg != null) {
                    viewModelScope.launch { waitForPackage(exportMsg, repo) }
                }
                return
            }
            InstallDecision.Normal -> {
                // pingBinder is guarded because it can throw; any Throwable counts as "not
                // running".
                val shizukuRunning = try { Shizuku.pingBinder() } catch (e: Throwable) { false }
                if (shizukuRunning && ShizukuHelper.hasPermission()) {
                    val onInstalled = { onShizukuInstallFinished(exportMsg, repo) }
                    val onFailed = { message: String -> onShizukuInstallFailed(dir, message) }
                    // Shizuku state is checked again right before installing, and failures go
                    // through the same callback as install errors.
                    val stillRunning = try { Shizuku.pingBinder() } catch (e: Throwable) { false }
                    if (!stillRunning) {
                        onFailed("Shizuku is not running")
                    } else if (!ShizukuHelper.hasPermission()) {
                        onFailed("Shizuku permission not granted")
                    } else {
                        // The install runs on a plain new thread, so both callbacks are invoked
                        // from that thread.
                        Thread { ShizukuHelper.installApk(dir, onInstalled, onFailed) }.start()
                    }
                } else {
                    appContext.launchSystemInstaller(dir, exportMsg ?: "")
                }
            }
        }
        // Only the normal route reaches here; the install is recorded once it is handed off, not
        // when it completes, with "unknown" when no release name is known.
        val version = installStates[repo.id]?.release?.name ?: "unknown"
        recordInstall(repo, version, dir.absolutePath, exportMsg ?: "")
        if (exportMsg != null) {
            // Waiting is launched separately so this function returns without blocking on the user
            // finishing the install.
            viewModelScope.launch { awaitInstall(exportMsg, repo) }
        }
    } catch (e: Exception) {
        // Cancellation must propagate instead of being shown as an error; a cancelled download's
        // partial file is removed so the next attempt does not reuse it, and the progress a last
        // report set after Cancel is cleared.
        if (e is CancellationException) {
            try { dir.delete() } catch (_: Exception) {}
            updateState(repo.id, { it.copy(downloadProgress = null, isVerifying = false) }); throw e
        }
        // For other failures the downloaded file is kept and the exception text is shown.
        updateState(repo.id, { it.copy(downloadProgress = null, isVerifying = false, error = e.toString()) })
    }
}
