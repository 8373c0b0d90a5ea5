package unnamed

import androidx.compose.runtime.MutableState

/** A tap that changes one state, by kind: 12, the font picker's header, opens or closes the list. */
class StateAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> state.value = !(state.value as Boolean)
        }
    }
}
