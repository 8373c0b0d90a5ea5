package unnamed

import androidx.compose.material3.DrawerState

/**
 * material3's DrawerState (the navigation drawer's open state) under the name code in compiled form
 * gives it; DrawerStateHolder.kt holds the library's own minified copy, which stays out of the build.
 */
typealias DrawerStateHolder = DrawerState
