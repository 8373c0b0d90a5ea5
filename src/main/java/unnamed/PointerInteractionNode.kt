/*
 * Turns pointer events into paired start and end interactions on an interaction sink, keeping at
 * most one start open in activeInteraction. Suspending emits run in coroutines launched on the
 * node scope, while detach and input cancellation end an open interaction with a non-suspending
 * tryEmit.
 */
package unnamed

import kotlinx.coroutines.launch

class PointerInteractionNode : ModifierNodeBase(), PointerInputHandler {
    lateinit var interactionSource: InteractionSink
    var activeInteraction: StartInteraction? = null

    suspend fun emitStart() {
        // A repeat start while one is open is ignored, so each end pairs with exactly one start.
        if (activeInteraction == null) {
            val interaction = StartInteraction()
            interactionSource.emit(interaction)
            activeInteraction = interaction
        }
    }

    suspend fun emitEnd() {
        val interaction = activeInteraction
        if (interaction != null) {
            interactionSource.emit(EndInteraction(interaction))
            activeInteraction = null
        }
    }

    override fun handlePointerEvent(changes: ChangeSet, pass: EventPass, size: Long) {
        // Only the Main pass is handled; every event type other than 4 and 5 is ignored.
        if (pass == EventPass.Main) {
            // event type 4 starts the interaction, 5 ends it
            when (changes.type) {
                4 -> nodeScope.launch { emitStart() }
                5 -> nodeScope.launch { emitEnd() }
            }
        }
    }

    override fun onDetached() {
        cancelActive()
    }

    // Ends a still active interaction without suspending.
    fun cancelActive() {
        val interaction = activeInteraction
        if (interaction != null) {
            interactionSource.tryEmit(EndInteraction(interaction))
            activeInteraction = null
        }
    }

    override fun onPointerInputCancelled() {
        cancelActive()
    }
}
