/*
 * Asks the view model to load Top charts with the query stars:>1000.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

internal fun AppViewModel.topChartsLoader() { load("Top charts", "stars:>1000") }
