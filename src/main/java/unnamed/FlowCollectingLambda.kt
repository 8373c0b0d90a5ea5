/*
 * Gathers every event from the bus into a fresh list through ItemListCollector, suspending until
 * collection ends.
 */
package unnamed

class FlowCollectingLambda(
    private val viewModel: EventBus,
    private val query: MutableState<Any?>,
    private val variant: Int,
) {
    suspend fun run() {
        val result = ArrayList<Any?>()
        viewModel.events.collect(ItemListCollector(result, query, variant))
    }
}
