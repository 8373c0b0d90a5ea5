package unnamed

import com.renvilor.vyxelapps.AppViewModel

/**
 * Keeps [repo] from the add-repo form among the custom repositories: one with the same id (the
 * same repository edited) is replaced in place, a new one is added at the end. The list is saved
 * (custom_repos) and shown.
 */
fun AppViewModel.handleCustomRepo(repo: CustomRepo) {
    val saved = store.getCustomRepos()
    val repos = if (saved.any { it.id == repo.id }) saved.map { if (it.id == repo.id) repo else it } else saved + repo
    store.setCustomRepos(repos)
    state = state.copy(customRepos = repos)
}

/** Takes [repo] (by id) off the custom repositories (the manage-repos screen's Remove); the list is saved and shown. */
fun AppViewModel.removeCustomRepo(repo: CustomRepo) {
    val repos = store.getCustomRepos().filterNot { it.id == repo.id }
    store.setCustomRepos(repos)
    state = state.copy(customRepos = repos)
}
