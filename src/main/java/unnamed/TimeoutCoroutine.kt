/*
 * Holds coroutine helpers that either animate an observer over the timeout span or fail a host's
 * waiting continuation once the timeout passes.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun awaitInvalidation(observer: InvalidationObserver, timeoutMs: Long) {
    observer.animateTo(Offset(timeoutMs), Dispatchers2.defaultSpec)
}

/** Resume the waiting continuation with a timeout failure. */
suspend fun failAfterTimeout(timeoutMs: Long, target: CoroutineHost) {
    // The two delays add up to timeoutMs. When timeoutMs is below 8, the first delay returns at
    // once, so the wait is 8 ms.
    delay(timeoutMs - 8L)
    delay(8L)

    // Nothing is resumed if the host has no continuation.
    target.continuation?.resumeWith(Result.failure(TimeoutExceededException(timeoutMs)))
}
