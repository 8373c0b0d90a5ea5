/*
 * Sends one empty scan-result list to the receiving collector and finishes.
 */
package com.renvilor.vyxelapps.updater

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppScanResult

suspend fun FlowCollector<List<AppScanResult>>.emptySourcesFlowThree() { emit(emptyList()) }
