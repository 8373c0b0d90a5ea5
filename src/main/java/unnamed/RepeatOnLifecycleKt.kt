package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

// Returns at once when already started; otherwise suspends until the observer resumes it.
internal suspend fun `repeatOnLifecycle`(lifecycle: ObservableLifecycle) {
if (lifecycle.currentState >= LifecycleStage.STARTED) return
var observer: LifecycleObserverHandle? = null
try {
suspendCancellableCoroutine<Unit> { cont ->
val resumer = ContinuationResumer(cont)
observer = resumer
lifecycle.addObserver(resumer)
}
} finally {
// Runs on both resume and cancellation. observer stays null if suspension never began.
observer?.let { lifecycle.removeObserver(it) }
}
}
