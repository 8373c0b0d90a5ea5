package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's mutableStateOf, as code in compiled form names it. */
object StateFactory {
    @JvmStatic
    fun mutableValueOf(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
