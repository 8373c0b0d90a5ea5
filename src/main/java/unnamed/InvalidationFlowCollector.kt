/*
 * Turns channel signals into work. launchSenders starts a coroutine for received elements, while
 * sendOnInvalidation keeps a table observer registered and re-runs a query each time its channel
 * yields.
 */
package unnamed

import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * Runs until the channel closes; because tryReceive takes one extra element, two queued signals
 * launch only one coroutine, with the second.
 */
suspend fun CoroutineScope.launchSenders(
    channel: Channel<*>,
    observer: InvalidationObserver,
    first: vn2<*>,
    second: vn2<*>,
) {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        // A newer pending element, if one is waiting, replaces the one just received.
        val key = channel.tryReceive().getOrNull() ?: next
        launch(block = ChannelSenderCoroutine(key, observer, first, second))
    }
}
suspend fun AppDatabase.sendOnInvalidation(
    observer: TableObserver,
    channel: Channel<*>,
    callable: Callable<*>,
    sender: Channel<Any?>,
) {
    // The observer is removed in finally, so it detaches on close, failure or cancellation alike.
    invalidationTracker.addObserver(observer)
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            // The received element only signals a rerun; its value is ignored.
            sender.send(callable.call())
        }
    } finally {
        invalidationTracker.removeObserver(observer)
    }
}
