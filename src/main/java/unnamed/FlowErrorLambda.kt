/*
 * Supplies suspend callbacks that ignore all but one argument: a flow error ends the counter's
 * collecting, and a toggle calls ToggleScope.handle.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal fun flowErrorHandler(counter: CounterOwner): suspend (FlowCollector<Any?>, Throwable) -> Unit =
    { _, _ ->
        CounterOwner.finishCollecting(counter)
    }

internal val toggleHandler: suspend (ToggleScope, Boolean) -> Any? =
    { scope, _ ->
        ToggleScope.handle(scope)
    }
