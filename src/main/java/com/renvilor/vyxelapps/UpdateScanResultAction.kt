/*
 * Zero-argument action that forwards the captured scan result to onUpdateScanResult each time it
 * runs.
 */
package com.renvilor.vyxelapps

import unnamed.AppScanResult

internal class UpdateScanResultAction(
    private val onUpdateScanResult: (AppScanResult) -> Unit,
    private val result: AppScanResult,
) : () -> Unit {
    override fun invoke() {
        onUpdateScanResult(result)
    }
}
