package unnamed

import androidx.compose.runtime.MutableState

/** A Compose state, as the settings screen's sync effects name it. */
typealias MutableValue<T> = MutableState<T>
