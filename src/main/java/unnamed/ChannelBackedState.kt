/*
 * Holds one ActorHandle at a time on the given scope and passes events into its channel. activate
 * builds a handle only when none exists or the current one is closed. restart always cancels the
 * old handle and builds a new one with start = true. send does nothing until a handle exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChannelBackedState(
    enabled: Boolean,
    private val scope: CoroutineScope,
    private val handlerProvider: ValueHolder<*>,
) : StateBase(enabled) {

    private var actor: ActorHandle? = null

    override fun cancel() {

        actor?.cancel()

    }

    override fun activate() {

        val actor = this.actor
        // A closed handle is cancelled and cleared so that the null check below replaces it.
        if (actor != null && actor.isClosed) {
            actor.cancel()
            this.actor = null
        }
        if (this.actor == null) {
            this.actor = ActorHandle(
                scope,
                start = false,
                handler = handlerProvider.value as Function2<Any?, Any?, Any?>,
            )
        }
    }

    override fun send(event: Event) {

        val actor = this.actor
        if (actor != null) {
            actor.channel.trySend(event)
        }
    }

    override fun restart(event: Event) {

        actor?.cancel()
        this.actor = ActorHandle(
            scope,
            start = true,
            handler = handlerProvider.value as Function2<Any?, Any?, Any?>,
        )
    }
}
