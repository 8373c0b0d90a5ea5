package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Launches two child jobs in the given scope and returns the second one.

class LaunchWorkersLambda(
  private val callContext: CallContext,
  private val preloadedReader: ReaderSource,
  private val prepared: MultiTaskFunction,
  private val timings: MultiActionCallable,
) {
  suspend operator fun invoke(scope: CoroutineScope): Job {
    // The first job is not returned, so cancelling the returned job leaves this one running.
    scope.launch {
      ActionBlock(callContext, preloadedReader, prepared).start()
    }
    return scope.launch { SlotJobLauncher(callContext, timings).start() }
  }
}
