package unnamed

abstract class InvokeEachSuppressed {
	companion object {
		/**
		 * Collects the actions of this list inside [runner], then invokes each of them.
		 * Every action runs even if an earlier one failed; the first failure is rethrown
		 * with the later failures attached as suppressed exceptions.
		 */
		suspend fun List<suspend () -> Unit>.invokeEach(runner: BlockRunner) {
			// Actions are copied while inside the runner, and only that copy is invoked
			// afterwards.
			val actions = mutableListOf<suspend () -> Unit>()
			(runner as DefaultBlockRunner).run {
				this@invokeEach.forEach { action -> actions += action }
			}
			// With an empty list or no failures this stays empty, so nothing is thrown.
			val errors = mutableListOf<Throwable>()
			actions.forEach {
				try {
					it()
				} catch (error: Throwable) {
					errors += error
				}
			}
			errors.firstOrNull()?.let { firstError ->
				errors.drop(1).forEach { firstError.addSuppressed(it) }
				throw firstError
			}
		}
	}
}
