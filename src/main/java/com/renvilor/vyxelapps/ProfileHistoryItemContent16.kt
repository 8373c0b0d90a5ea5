/*
 * Draws one history row of a lazy list: the item at the given index is placed in a padded box and
 * a translucent glass card, and it is passed with the click callback to HistoryItemGlassContent.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class ProfileHistoryItemContent16(
    private val items: List<HistoryItem>,
    private val onAppClick: (GitHubRepo) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            GlassCard(
                shape = MaterialTheme.shapes.extraLarge,
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.25f)
            ) {
                HistoryItemGlassContent(item, onAppClick)
            }
        }
    }
}
