/*
 * Renders one installed-app row by index. It looks up the history entry, its install state by
 * repoId, and any matching update, then passes them to InstalledAppCard. Both click callbacks send
 * the resolved repo to onAppClick.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class InstalledAppItemContent(
    private val items: List<InstallHistoryEntry>,
    private val installStates: Map<Long, InstallState>,
    private val updates: List<UpdateInfo>,
    private val onAppClick: (GitHubRepo) -> Unit) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        val installState = installStates[item.repoId]
        // Without a known install state, build a minimal repo from the history entry
        val repoOrPlaceholder = installState?.repo
            ?: GitHubRepo(
                id = item.repoId,
                name = item.repoName,
                fullName = "${item.ownerLogin}/${item.repoName}",
                owner = RepoOwner(login = item.ownerLogin)
            )
        // Only the first update with a matching repoId is used; with no match, updateInfo is null.
        val updateInfo = updates.firstOrNull { it.repoId == item.repoId }
        // A missing install state counts as not installed.
        val isInstalled = installState?.isInstalled == true
        // Keyed on the handler and repo, so a placeholder rebuilt with new values gets a new
        // lambda.
        val onRepoClicked = remember(onAppClick, repoOrPlaceholder) { { onAppClick(repoOrPlaceholder) } }
        val onRepoClickedAlt = remember(onAppClick, repoOrPlaceholder) { { onAppClick(repoOrPlaceholder) } }
        InstalledAppCard(repoOrPlaceholder, item, isInstalled, updateInfo, onRepoClicked, onRepoClickedAlt)
    }
}
