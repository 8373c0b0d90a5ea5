package unnamed

import androidx.compose.runtime.MutableState

/**
 * The tab host's moves to another tab through the tab [state]: kind 2 (the home tab's profile
 * button) shows ACCOUNT, kind 3 (the top charts tab's back) shows HOME. They are kinds of the group
 * StateUpdateAction holds, which stays out of the build: its other kinds are Compose's own lazy
 * list and layout lambdas.
 */
class StateToggleAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 2) MainDestination.ACCOUNT else MainDestination.HOME
    }
}
