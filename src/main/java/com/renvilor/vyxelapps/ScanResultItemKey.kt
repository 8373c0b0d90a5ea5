/*
 * Adapts a per-item key function to an index-based one; an out-of-range index throws from the list
 * lookup.
 */
package com.renvilor.vyxelapps

import unnamed.AppScanResult

private class ScanResultItemKey(
    private val key: (AppScanResult) -> Any,
    private val items: List<AppScanResult>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
