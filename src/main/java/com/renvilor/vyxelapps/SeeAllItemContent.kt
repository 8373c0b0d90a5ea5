/*
 * Draws the lazy-list row at an index as an AppListTile, flagged as installed when the repo's id
 * is in the given set.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SeeAllItemContent(
    private val items: List<GitHubRepo>,
    private val installed: Set<String>,
    private val useTileColors: Boolean,
    private val onAppClick: (GitHubRepo) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val repo = items[index]
        // The click action is remembered per callback and repo, so recomposition reuses it until
        // either changes.
        AppListTile(
            repo = repo,
            isInstalled = repo.id in installed,
            tileIndex = index,
            useTileColors = useTileColors,
            onClick = remember(onAppClick, repo) { AppClickAction(onAppClick, repo) },
        )
    }
}
