/*
 * Merges several result lists and keeps one entry per package name, chosen as the smallest by
 * StatusComparator, in order of first appearance. It emits the merged list downstream, then
 * signals Unit to the outer collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class GroupedAppsCollector(
    private val downstream: FlowCollector<List<AppScanResult>>
) : suspend (FlowCollector<Unit>, Array<List<AppScanResult>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Unit>,
        lists: Array<List<AppScanResult>>
    ) {
        val combined = lists.flatMap { it }

        val grouped = combined.groupBy { it.packageName }
        val deduped = grouped.values.map { group ->
            group.minWithOrNull(StatusComparator.INSTANCE) ?: group.first()
        }

        downstream.emit(deduped)
        collector.emit(Unit)
    }
}
