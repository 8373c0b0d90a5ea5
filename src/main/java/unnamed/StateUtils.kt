package unnamed

import androidx.compose.runtime.MutableState

/** Reads of Compose states for code in compiled form. */
object StateUtils {
    /** Whether the Boolean [state] is set. */
    @JvmStatic
    fun isTrue(state: MutableState<Boolean>): Boolean = state.value
}
