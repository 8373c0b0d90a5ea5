/*
 * Joins the latest release list from each combined flow into one list, emits it to the outer
 * collector, then signals Unit downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlattenListsFlow(private val outer: FlowCollector<List<Release>>) {

    suspend operator fun invoke(
        inner: FlowCollector<Unit>,
        arrays: Array<out List<Release>>
    ) {

        val collector = mutableListOf<Release>()

        for (list in arrays)
            collector.addAll(list)

        outer.emit(collector)
        inner.emit(Unit)
    }
}
