package unnamed

import androidx.compose.runtime.MutableState

/** Compose's MutableState under the name code in compiled form gives it. */
typealias vn2<T> = MutableState<T>
