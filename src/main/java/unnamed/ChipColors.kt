package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** Compose's LazyListState under the name code in compiled form gives it (`ChipColors(0, 0)` is a list at its top). */
typealias ChipColors = LazyListState
