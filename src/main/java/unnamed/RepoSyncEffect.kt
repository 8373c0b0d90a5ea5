package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The nav host's effect, run again whenever the app shown ([selectedRepo]), the "see all" list
 * ([expanded]) or the comparison ([refreshing]) opens or closes: the bottom bar shows again
 * ([flag], which the home list's scrolling hides).
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun RepoSyncEffect(
    selectedRepo: MutableState<Any?>,
    expanded: MutableState<Any?>,
    refreshing: MutableState<Any?>,
    flag: MutableState<Any?>,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = { flag.value = true }
