package unnamed

/**
 * Returns RootProbe's result, or null once timeoutMs elapses.
 */
suspend fun runScriptWithTimeout(timeoutMs: Long, script: String): Any? {
    return kotlinx.coroutines.withTimeoutOrNull(timeoutMs) {
        RootProbe(script)
    }
}
