/*
 * Renders one scan-result row by index. It gives AppScanResultCard open and update callbacks bound
 * to that row's item.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renvilor.vyxelapps.updater.AppScanResult

private class ScanResultItemContent(
    private val items: List<AppScanResult>,
    private val onOpenScanResult: (AppScanResult) -> Unit,
    private val onUpdateScanResult: (AppScanResult) -> Unit) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // remember keyed on the handler and item keeps the same lambda across recompositions until
        // either one changes.
        val onOpenCallback = remember(onOpenScanResult, item) { { onOpenScanResult(item) } }
        val onUpdateCallback = remember(onUpdateScanResult, item) { { onUpdateScanResult(item) } }
        AppScanResultCard(item, onOpenCallback, onUpdateCallback)
    }
}
