package unnamed

import androidx.compose.runtime.MutableState

/** The settings screen's state of the silent-install methods' statuses (a map of ElevationMethod to RootProbeResult). */
typealias StatusesState = MutableState<Any?>
