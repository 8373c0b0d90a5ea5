/*
 * Suspends until the object from composeConverter finishes one load call.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

suspend fun refreshLoop(viewModel: AppViewModel) {
    viewModel.composeConverter().load()
}
