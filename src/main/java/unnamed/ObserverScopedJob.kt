/*
 * Gives the holder's object a scope built from host.x, then runs work in the host's context within
 * a coroutine scope, and calls the lifecycle's c with the observer in a finally block.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun observeScoped(
    scopeHolder: Ref.ObjectRef<gl2?>,
    host: pf3,
    lifecycleOwner: ia2,
    observer: fr4,
): Unit = coroutineScope {
    // With an empty holder the safe call stores no scope.
    scopeHolder.element?.e = CoroutineScope(host.x)
    try {
        withContext(host.a, oc(host, of3(host, null), dl2.a(coroutineContext), null))
    } finally {
        // the observer is removed however the run ends
        lifecycleOwner.lifecycle.c(observer)
    }
}
