/*
 * Builds a suspend coroutine block that calls load with "index" on this runner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public fun BackgroundTaskRunner.loadIndex(): suspend CoroutineScope.() -> Any? = { load("index") }
