package unnamed

import kotlinx.coroutines.CoroutineScope

/** Handlers that ignore their arguments and do nothing. */
val noOpOffsetHandler: suspend CoroutineScope.(Offset) -> Unit = {}

val noOpFloatHandler: suspend CoroutineScope.(Float) -> Unit = {}

/**
 * Same no-op, but run with GestureScope as receiver.
 */
val noOpScopedOffsetHandler: suspend GestureScope.(Offset) -> Unit = {}
