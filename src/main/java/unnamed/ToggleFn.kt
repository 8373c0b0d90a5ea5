package unnamed

import androidx.compose.runtime.MutableState

/**
 * A callback that puts its argument into one state, as the tab host hands them out (kinds 15, 16
 * and 20: the home tab's and the installed tab's); every kind does the same.
 */
class ToggleFn(kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
