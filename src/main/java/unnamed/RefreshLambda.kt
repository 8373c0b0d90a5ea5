/*
 * Turns a plain refresh callback into a suspend coroutine block that invokes it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public fun refreshLambda(onRefresh: () -> Unit): suspend CoroutineScope.() -> Unit = { onRefresh() }
