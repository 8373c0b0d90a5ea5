/*
 * Cancels the held coroutine Job as soon as any event is delivered to this observer.
 */
package unnamed

import kotlinx.coroutines.Job

class JobCancelHandler(val parent: EventSource, val job: Job) : EventObserver {
    override fun onEvent(source: EventOrigin) {
        job.cancel()
    }
}
