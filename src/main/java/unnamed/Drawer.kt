package unnamed

import androidx.compose.runtime.MutableState

/** The setter of a Boolean state ("see all" open), as code in compiled form calls it. */
object Drawer {
    @JvmStatic
    fun setOpen(state: MutableState<Any?>, open: Boolean) {
        state.value = open
    }
}
