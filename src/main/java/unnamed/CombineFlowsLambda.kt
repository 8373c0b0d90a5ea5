/*
 * Flattens an array of lists into one list in array order, emits it to the first collector, then
 * emits Unit to the second.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun combineFlows(
    flowCollector: FlowCollector<Any?>,
    evaluationResult: FlowCollector<Any?>,
    objArray: Array<Any?>,
) {
    val targetToOverrides = objArray as Array<List<Any?>>
    val list = ArrayList<Any?>()
    for (concatenatedOverrides in targetToOverrides) {
        list.addAll(concatenatedOverrides)
    }
    flowCollector.emit(list)
    evaluationResult.emit(Unit)
}
