package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun dispatchTask(task: Task): Any? {
    val result = task.invoke()
    return result
}

private suspend fun dispatchSession(session: SyncSession) {
    session.awaitReady()

    val pair = SyncSession.findPair(session)
    if (pair != null) {
        val (state, delayMs) = pair
        val progressFlag = session.reporter
        if (progressFlag != null) {
            val ms = delayMs.value
            val holder = progressFlag as ScopeHolder
            // Nothing is sent for empty text or when the packed value reports itself empty
            val shouldSend = !state.isEmpty() && !Duration3.isZero(ms)

            if (shouldSend) {
                val packet = ProgressTask(ms, holder, state)
                // The packet is built and run on the holder's own coroutine context, not the
                // caller's.
                withContext(holder.coroutineContext) {
                    ContextRunner(holder, packet)
                }
            }
        }
    }

    // Set on every path, including when no pair is found or nothing is sent.
    session.done = true
}

// Raises the holder's flag, then parks until the waiter's stored continuation is resumed.
private suspend fun dispatchWaiter(waiter: Waiter) {
    suspendCancellableCoroutine<Unit> { continuation: CancellableContinuation<Unit> ->
        waiter.holder.flag.value = true

        // The flag is raised before the continuation is stored, so it is true before anything can
        // resume this waiter.
        waiter.continuation = continuation
    }
}
