/*
 * Adapts a per-item content-type function to an index-based one by looking up items[index].
 */
package com.renvilor.vyxelapps

import unnamed.AppScanResult

private class ScanResultItemContentType(
    private val contentType: (AppScanResult) -> Any?,
    private val items: List<AppScanResult>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
