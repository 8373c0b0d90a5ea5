/*
 * Tracks which started interactions are still open. Each collected event either adds a start event
 * to the shared list or removes the start event it ends. The state is then set true while any
 * remain. The kind chosen at construction decides which event family is recognised. Other events
 * leave the list unchanged but still refresh the state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ItemListCollector(
    private val items: ArrayList<Any>,
    private val state: vn2<Boolean>,
    private val kind: Int,
) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        // Kind 0 pairs BeginEvent with Holder or CancelEvent, 1 pairs EnterEvent with ExitEvent,
        // and any other kind pairs StartEvent with StopEvent or AbortEvent.
        when (kind) {
            0 -> {
                if (value is BeginEvent) items.add(value)
                else if (value is Holder) items.remove(value.value)
                else if (value is CancelEvent) items.remove(value.begin)
                state.value = items.isNotEmpty()
            }
            1 -> {
                if (value is EnterEvent) items.add(value)
                else if (value is ExitEvent) items.remove(value.enter)
                state.value = items.isNotEmpty()
            }
            else -> {
                if (value is StartEvent) items.add(value)
                else if (value is StopEvent) items.remove(value.start)
                else if (value is AbortEvent) items.remove(value.start)
                state.value = items.isNotEmpty()
            }
        }
    }
}
