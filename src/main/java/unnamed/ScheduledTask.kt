/*
 * Routine that processes input inside a state holder's mutation and launches the configured start
 * or stop handler in the node scope when it starts or stops. Both callbacks do nothing unless
 * running is set, and they skip handlers equal to the placeholder defaults. Processing and
 * stopping also need a current orientation.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ScheduledTask(
    action: Function1<Any?, Any?>,
    enabled: Boolean,
    eventBus: EventBus,
    orientation: Orientation,
) : BaseRoutine(action, enabled, eventBus, orientation) {
    @JvmField
    var state: StateHolder? = null
    @JvmField
    var occurrenceFlag = false
    @JvmField
    var startAction: Function3<Any?, Any?, Any?, Any?>? = null
    @JvmField
    var stopAction: Function3<Any?, Any?, Any?, Any?>? = null
    @JvmField
    var active = false

    override suspend fun process(input: InputChannel) {
        // Without an orientation the input is ignored; state must be assigned before this point,
        // since the !! throws on null.
        val mv = currentOrientation ?: return
        state!!.mutate(Dispatcher.Default) {
            consume(input, mv)
        }
    }

    override fun onStarted(value: Long) {
        if (running && startAction != Placeholders.defaultStart) {
            // An UNDISPATCHED launch runs started on the calling thread until its first
            // suspension.
            nodeScope().launch(start = CoroutineStart.UNDISPATCHED) {
                started(value)
            }
        }
    }

    override fun onStopped(event: StopEvent) {
        if (running && stopAction != Placeholders.defaultStop) {
            val mv = currentOrientation
            // A null orientation skips the stop handler entirely.
            if (mv != null) {
                nodeScope().launch(start = CoroutineStart.UNDISPATCHED) {
                    stopped(event, mv)
                }
            }
        }
    }

    override fun occurrence(): Boolean = occurrenceFlag
}
