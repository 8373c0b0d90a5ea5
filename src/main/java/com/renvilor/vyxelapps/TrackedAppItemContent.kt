/*
 * Renders one tracked-app row by index. TrackedAppCard gets a remove callback bound to that row's
 * item, remembered until the handler or item changes.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class TrackedAppItemContent(
    private val items: List<TrackedApp>,
    private val onRemoveTracked: (TrackedApp) -> Unit) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        val onRemoveCallback = remember(onRemoveTracked, item) { { onRemoveTracked(item) } }
        TrackedAppCard(item, onRemoveCallback)
    }
}
