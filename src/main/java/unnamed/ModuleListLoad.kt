package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.launch

/** The repository the modules screen lists: the public repositories of the Alt-Repo organisation. */
internal val altRepoModules = ModuleRepository(DistributionChannel.MODULE, "", RepoFormat.GITHUB_ORG, org = "Magisk-Modules-Alt-Repo")

/** Loads the modules screen's list (the route host's refresh, [ActionClickFn] kind 12); a failed read leaves it empty, a failed release read leaves that module as listed. */
internal suspend fun AppViewModel.loadModules(repo: ModuleSource = altRepoModules) {
    updateState(uiState.copy(isModulesLoading = true))
    val listed = runCatching { repo.loadModules() }.getOrDefault(emptyList())
    updateState(uiState.copy(modules = listed.map { it.toModuleEntry() }))
    // The list shows while each module's latest release (its version and zip) is read.
    val enriched = listed.map { item -> runCatching { repo.enrich(item) }.getOrDefault(item) }
    updateState(uiState.copy(isModulesLoading = false, modules = enriched.map { it.toModuleEntry() }))
}

/** The screen's entry for a listed module: its id, family (first track) and zip as [AppItem] holds them. */
internal fun AppItem.toModuleEntry() = ModuleEntry(
    id = packageName.orEmpty(), name = name, summary = tagline.orEmpty(), version = versionName ?: version.orEmpty(),
    author = developer.orEmpty(), family = tracks.firstOrNull().orEmpty(), source = source.name, stars = ratings,
    zipUrl = downloadUrl.orEmpty(), size = sizeBytes ?: 0L, updated = updatedAt,
)

/** The modules screen's tap on a module: flashes it through [moduleInstallAction] (the repository's organisation owns it). */
internal class ModuleInstallClick(private val viewModel: AppViewModel) : (ModuleEntry) -> Unit {
    override fun invoke(module: ModuleEntry) {
        val repo = GitHubRepo(name = module.id, owner = Publisher(login = altRepoModules.org), apkUrl = module.zipUrl,
            source = DistributionChannel.MODULE)
        viewModel.modelScope().launch { viewModel.moduleInstallAction(repo) }
    }
}

/** Closes the install log (ModulesScaffold's Done and Cancel). */
fun closeModuleInstall(viewModel: AppViewModel) = viewModel.updateState(viewModel.uiState.copy(moduleInstall = null))
