/*
 * Runs a module install whose progress lives in the view model's moduleInstall state. It checks
 * for a root manager, resolves a zip URL, downloads the zip into the cache and passes it to
 * RootModuleInstaller. Each step reports through addLogLine, which appends to that state. Every
 * early exit sets done to false.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Appends one line to the install log and stores the result. */
fun addLogLine(viewModel: AppViewModel, line: String) {
        val ui = viewModel.uiState
        // When moduleInstall is null, the line is dropped and the state stays null.
        val progress = ui.moduleInstall
        viewModel.uiState = ui.copy(
            moduleInstall =
                if (progress != null) {
                    progress.copy(logLines = progress.logLines + line)
                } else null,
        )
    }

/** Downloads a module zip and flashes it via the detected root manager. */
internal suspend fun AppViewModel.moduleInstallAction(repo: GitHubRepo) {
        // Seed UI state
        uiState =
            uiState.copy(
                moduleInstall =
                    ModuleInstallState(
                        moduleRepoId = repo.name,
                    ),
            )

        val log = { line: String -> addLogLine(this, line) }

        // Any exception thrown by detection is replaced with UnknownRootManager instead of
        // propagating.
        val root =
            runCatching { RootManager.detect() }
                .getOrElse { UnknownRootManager }

        if (!root.isAvailable) {
            log("No root manager found on this device.")
            log("Magisk, KernelSU or APatch is needed to flash a module.")
            uiState =
                uiState.copy(
                    moduleInstall = uiState.moduleInstall?.copy(done = false),
                )
            return
        }

        // Resolve the module's zip URL.
        val downloadUrl: String =
            (repo.apkUrl.takeIf { it.isNotBlank() }
                ?: run {
                    log("Looking up the latest release…")
                    // A non-blank apkUrl is used as it is. Otherwise, any exception in the release
                    // lookup, or a null downloadUrl, yields an empty string that the blank check
                    // below rejects.
                    runCatching {
                        val appItem = repo.toAppItem()
                        fetchLatestRelease(appItem, repo.name, repo.owner.login) { GitHubClient.getAuthToken() }
                            .downloadUrl ?: ""
                    }.getOrDefault("")
                })

        if (downloadUrl.isBlank()) {
            log("This module has no downloadable zip.")
            uiState =
                uiState.copy(
                    moduleInstall = uiState.moduleInstall?.copy(done = false),
                )
            return
        }

        log("Downloading ${repo.name}…")
        // The repo name keeps only letters, digits, dots, underscores and hyphens; every other
        // character becomes an underscore. So "my mod!" is saved as modules/my_mod_.zip under the
        // cache directory.
        val moduleFile =
            File(
                application().cacheDir,
                "modules/${repo.name.replace(Regex("[^A-Za-z0-9._-]"), "_")}.zip",
            )

        // Only whether download threw matters; its return value is discarded.
        val downloaded =
            runCatching {
                BooleanDataSource.download(downloadUrl, moduleFile, 0L, BulkExporter(14))
            }.isSuccess

        if (!downloaded) {
            log("Download failed.")
            uiState =
                uiState.copy(
                    moduleInstall = uiState.moduleInstall?.copy(done = false),
                )
            return
        }

        log("Installing with ${root.label}…")
        // Installation runs on the IO dispatcher, and its boolean result becomes done.
        val installed =
            withContext(Dispatchers.IO) {
                RootModuleInstaller(root, moduleFile, log).install()
            }

        log(if (installed) "Done. Reboot to activate." else "Install failed.")
        uiState =
            uiState.copy(
                moduleInstall =
                    uiState.moduleInstall?.copy(
                        done = installed,
                    ),
            )
    }
