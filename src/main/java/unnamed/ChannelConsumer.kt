package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelConsumer(private val channel: Channel<Any?>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun consume(scope: CoroutineScope): Any? {
        // The producer runs in the caller's scope only until one value has been received
        val activeProducer = scope.launch(block = ChannelProducer(2, null) as suspend CoroutineScope.() -> Unit)
        try {
            return channel.receive()
        } finally {
            // Cancelling in finally stops the producer whether receive returns, throws, or the
            // caller is cancelled.
            activeProducer.cancel()
        }
    }
}
