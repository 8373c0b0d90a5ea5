/*
 * Draws one repository row of a lazy list: the repo at the given index is shown by AppListTile
 * inside a padded box, with a click handler that calls onAppClick with that repo.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class ProfileRepoItemContent4(
    private val items: List<GitHubRepo>,
    private val onAppClick: (GitHubRepo) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val repo = items[index]
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AppListTile(
                repo = repo,
                onClick = remember(onAppClick, repo) { { onAppClick(repo) } }
            )
        }
    }
}
