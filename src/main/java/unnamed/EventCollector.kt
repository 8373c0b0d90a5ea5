/*
 * Collects a flow in one of two modes picked by tag. With tag 0, each Boolean starts or ends an
 * input session. Otherwise, each AppEvent updates the matching InteractionSlot and a bit in the
 * state's flags. The four constructor fields are reused under different casts in each mode.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    val tag: Int,
    val pressState: Any?,
    val focusState: Any?,
    val hoverState: Any?,
    val dragState: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (tag == 0) {
            val isPress = value as Boolean
            val interactionSource = hoverState as SyncSession
            val indication = pressState as ContinuationHolder2
            // A session starts only when the value is true and the holder has focus; in every
            // other case it ends.
            if (isPress && indication.hasFocus()) {
                ComposeHelpers.startInputSession(
                    focusState as SettingsStore,
                    indication,
                    interactionSource.currentValue(),
                    dragState as ImeOptions,
                    interactionSource.offsetMapping
                )
            } else {
                ComposeHelpers.endInputSession(indication)
            }
        } else {
            handleEvent(value as AppEvent)
        }
    }

    /**
     * Each start event records the interaction and sets its bit (1, 2 or 4) to true. Each end
     * event removes the interaction and sets the bit to whether the slot's active is still
     * non-null. So an end event can leave the bit set while another interaction stays active.
     */
    suspend fun handleEvent(ez: AppEvent) {
        val hoveredInteractions = dragState as InteractionSlot
        val pressedInteractions = hoverState as InteractionSlot
        val focusedInteractions = pressState as InteractionSlot
        val state = focusState as InteractionState
        if (ez is PressStart) {
            focusedInteractions.start(ez)
            state.flags.set(1, true)
        } else if (ez is PressRelease) {
            focusedInteractions.end(ez.press)
            state.flags.set(1, focusedInteractions.active != null)
        } else if (ez is PressCancel) {
            focusedInteractions.end(ez.press)
            state.flags.set(1, focusedInteractions.active != null)
        } else if (ez is HoverEnter) {
            pressedInteractions.start(ez)
            state.flags.set(2, true)
        } else if (ez is HoverExit) {
            pressedInteractions.end(ez.enter)
            state.flags.set(2, pressedInteractions.active != null)
        } else if (ez is FocusGained) {
            hoveredInteractions.start(ez)
            state.flags.set(4, true)
        } else if (ez is FocusLost) {
            hoveredInteractions.end(ez.gained)
            state.flags.set(4, hoveredInteractions.active != null)
        } else {
            for (entry in state.observers.entries) {
                entry.key as ObserverKey
            }
        }
    }
}
