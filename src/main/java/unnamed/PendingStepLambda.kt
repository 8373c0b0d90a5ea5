package unnamed

/**
 * Every call throws NullPointerException, so callers must expect that failure.
 */
internal suspend fun PendingStepLambda() {
    // This step has no body left to run and always fails.
    throw NullPointerException()
}
