package unnamed

import androidx.compose.runtime.MutableState

/** An untyped Compose state, as code in compiled form holds its states. */
typealias MutableStateValue = MutableState<Any?>
