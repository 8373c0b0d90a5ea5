package unnamed

// Runs the task's start step each time it is invoked; both modes behave the same.

internal class WorkerStartLambda(
  private val mode: Int,
  private val worker: StartableTask,
) {
  /**
   * Every call delegates to start, whatever mode holds.
   */
  suspend operator fun invoke() {
    worker.start()
  }
}
