/*
 * Zero-argument action that passes the captured scan result to onOpenScanResult whenever it is
 * invoked.
 */
package com.renvilor.vyxelapps

import unnamed.AppScanResult

internal class OpenScanResultAction(
    private val onOpenScanResult: (AppScanResult) -> Unit,
    private val result: AppScanResult,
) : () -> Unit {
    override fun invoke() {
        onOpenScanResult(result)
    }
}
