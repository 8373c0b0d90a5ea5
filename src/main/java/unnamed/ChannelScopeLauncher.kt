/*
 * Runs a ChannelConsumer over the owner's channel inside a new coroutine scope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ChannelScopeLauncher(private val owner: InstallQueue<*>) {
    suspend fun launch(): Any? {
        return coroutineScope { ChannelConsumer(owner.channel).consume(this) }
    }
}
