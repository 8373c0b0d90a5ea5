/*
 * Merges several flows of scan-result lists, keeping one entry per package, and sends each merged
 * list to the outer collector before signalling its own.
 */
package com.renvilor.vyxelapps.updater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import unnamed.AppScanResult
import unnamed.StatusComparator

class CombinedScanFlow(
        private val flowArray: Array<Flow<List<AppScanResult>>>,
        private val outerCollector: FlowCollector<List<AppScanResult>>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Nothing is emitted until every flow has produced once; afterwards each new list
        // re-merges with the others' latest.
        combine(*flowArray) { arrays -> arrays }.collect { lists: Array<List<AppScanResult>> ->
            val combined = lists.flatMap { it }
            // Keep one result per package, preferring the best match
            val deduped = combined
                .groupBy { it.packageName }
                .map { (_, group) -> group.maxWithOrNull(StatusComparator.INSTANCE) ?: group.first() }
            outerCollector.emit(deduped)
            collector.emit(Unit)
        }
    }
}
