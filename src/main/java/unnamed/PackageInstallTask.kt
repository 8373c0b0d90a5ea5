/*
 * Downloads all APKs listed for a package into a per-package folder under the app's external
 * downloads directory, installs them and mirrors each stage into the view model's UI state.
 * installPackage adds the package to playInstalling and fetches fresh catalog data. It then
 * downloads the APKs one after another with overall progress and runs ApkInstaller.install. Next
 * it hands the files to ApkInstaller.installFiles and waits for a matching result from
 * InstallResultReceiver. The finally block removes the package from playInstalling, whatever the
 * outcome.
 */
package unnamed

import android.os.Environment
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.expressive.install.InstallResultReceiver
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Canonical paths resolve ".." and symlinks before comparing. Appending the separator stops a
 * sibling such as "play2" from counting as inside "play".
 */
private fun requireInside(base: File, child: File): File {
    val basePath = base.canonicalPath
    val childPath = child.canonicalPath
    if (childPath != basePath && !childPath.startsWith(basePath + File.separator)) {
        throw IllegalArgumentException("Invalid file path: ${child.name}")
    }
    return child
}

suspend fun installPackage(viewModel: AppViewModel, pkg: String, repo: GitHubRepo) {
    viewModel.setUiState(viewModel.state().copy(playInstalling = viewModel.state().playInstalling + pkg))
    try {
        val fresh = CatalogClient.fetchOnIo(pkg)
        if (fresh == null || !fresh.available) {
            viewModel.setUiState(viewModel.state().copy(playError = "This app could not be prepared for install. Try again shortly."))
            return
        }
        val apks = fresh.allApks
        if (apks.isEmpty()) {
            viewModel.setUiState(viewModel.state().copy(playError = "Nothing to install for this app."))
            return
        }
        val downloadsDir = viewModel.appContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // Wiping and recreating the folder keeps files from an earlier attempt out of this install
        // set.
        val outDir = requireInside(File(downloadsDir, "play"), File(downloadsDir, "play/$pkg")).apply { deleteRecursively(); mkdirs() }
        val files = ArrayList<File>(apks.size)
        // Sizes of zero or below count as 0, so with sizes 100 and -1 the total is 100.
        val total = apks.sumOf { if (it.size > 0) it.size else 0L }
        var done = 0L
        for ((i, apk) in apks.withIndex()) {
            viewModel.updateUiState(repo.id) { copy(action = "Downloading…", progress = 0f) }
            val file = requireInside(outDir, File(outDir, "${i}_${apk.name ?: "file$i"}.apk"))
            FileDownloader(file, apk.size, apk.url) { got, _ ->
                val overall = done + got
                // Progress is bytes of finished files plus this file's received bytes over the
                // total. Clamping handles files larger than declared: 80 done plus 40 got over 100
                // gives 1.0.
                viewModel.updateUiState(repo.id) {
                    copy(progress = if (total > 0) (overall.toFloat() / total.toFloat()).coerceIn(0f, 1f) else 0f)
                }
            }.run()
            files.add(file)
            // This adds the bytes actually written, not the declared size.
            done += file.length()
        }

        viewModel.updateUiState(repo.id) { copy(action = "Installing…", progress = null) }
        val result = withContext(Dispatchers.IO) { ApkInstaller.install(viewModel.appContext(), files, pkg) }
        if (!result.isSuccess()) {
            files.forEach { runCatching { it.delete() } }
            viewModel.updateUiState(repo.id) { copy(action = "", error = result.status.message() ?: "Install failed") }
            return
        }

        viewModel.updateUiState(repo.id) { copy(action = "Opening installer…", progress = null) }

        val handedOff = ApkInstaller.installFiles(viewModel.appContext(), files, pkg)
        if (!handedOff) {
            viewModel.updateUiState(repo.id) { copy(action = "", error = "Install failed") }
            return
        }

        // Suspends until a result whose first component equals pkg arrives; results for other
        // packages are skipped.
        val outcome = InstallResultReceiver.resultFlow().first { (name, _, _) -> name == pkg }
        when (outcome) {
            is PackageInstallResult.Success -> {
                viewModel.recordInstalled(repo, fresh.versionCode?.toString() ?: "", files.first().absolutePath, pkg)
                viewModel.updateUiState(repo.id) { copy(action = "Installed") }
            }
            is PackageInstallResult.Cancelled -> viewModel.updateUiState(repo.id) { copy(action = "Install cancelled") }
            is PackageInstallResult.Failure -> viewModel.updateUiState(repo.id) { copy(action = "", error = outcome.message) }
        }
        viewModel.updateUiState(repo.id) { copy(progress = null) }
    } catch (e: Exception) {
        // Rethrowing lets coroutine cancellation propagate instead of showing as an install error,
        // and the finally block still runs.
        if (e is CancellationException) throw e
        viewModel.updateUiState(repo.id) { copy(action = "", error = e.message ?: "Install failed") }
    } finally {
        viewModel.setUiState(viewModel.state().copy(playInstalling = viewModel.state().playInstalling - pkg))
    }
}
