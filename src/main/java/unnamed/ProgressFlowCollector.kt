/*
 * Gives block a flow over the channel, then calls Preconditions.fail unless that flow reached
 * completion during block.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

suspend fun CoroutineScope.progressFlowCollector(
    block: suspend (Flow<RestoreService.CommandMessage>) -> Unit,
    channels: ActorHandle<RestoreService.CommandMessage>,
) {
    val collected = Ref.BooleanRef()
    // onCompletion sets the flag however collection ends, and consumeAsFlow permits only one
    // collection.
    val flow = channels.channel.consumeAsFlow().onCompletion { collected.element = true }
    block(flow)
    if (collected.element) {
        // already consumed
    } else {
        Preconditions.fail("You must collect the progress flow")
    }
}
