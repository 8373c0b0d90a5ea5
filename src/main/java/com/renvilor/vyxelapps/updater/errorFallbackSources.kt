/*
 * Emits one empty scan-result list, whatever error is passed in.
 */
package com.renvilor.vyxelapps.updater

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppScanResult

suspend fun FlowCollector<List<AppScanResult>>.errorFallbackSources(e: Throwable) { emit(emptyList()) }
