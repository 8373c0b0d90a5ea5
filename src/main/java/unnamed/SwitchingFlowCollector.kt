package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Flow collector whose handling of each value is chosen by kind.
class SwitchingFlowCollector(
    val kind: Int,
    val target: Any,
    val owner: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Keeps the list of active events and tells the owner when it turns empty or non-empty.
            0 -> {
                val event = value as AppEvent
                val list = target as ArrayList<Any?>
                if (event is AppEventAdded) {
                    list.add(event)
                } else if (event is AppEventRemoved) {
                    // Removes event.item, so the list shrinks only if it equals an earlier added
                    // event.
                    list.remove(event.item)
                }

                val now = list.isNotEmpty()
                val indicator = owner as LoadingIndicatorState
                // Animations relaunch only when emptiness changes, not on every event.
                if (now != indicator.running) {
                    indicator.running = now
                    indicator.launchAnimations()
                }
            }

            // Launches a coroutine when both packed values are specified and their low halves differ; otherwise updates directly.
            else -> {
                val packed = (value as Duration2).packedValue
                val observer = target as InvalidationObserver
                val current = observer.currentValue.packedValue

                // The mask drops each half's sign bit, so both signs of the fixed value count as
                // matching; the launch path also needs the low-half floats to differ.
                if ((current and 0x7FFFFFFF7FFFFFFFL) != (9205357640488583168L) &&
                    (packed and 0x7FFFFFFF7FFFFFFFL) != (9205357640488583168L) &&
                    Float.fromBits((current and 0xFFFFFFFFL).toInt()) != Float.fromBits((packed and 0xFFFFFFFFL).toInt())
                ) {
                    (owner as CoroutineScope).launch { TimeoutCoroutine(observer, packed) }
                } else {
                    observer.update(Duration2(packed))
                }
            }
        }
    }
}
