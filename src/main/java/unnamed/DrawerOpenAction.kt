package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The home tab's menu button: opens the navigation [drawer], animated in [scope]. */
class DrawerOpenAction(private val scope: CoroutineScope, private val drawer: DrawerStateHolder) : () -> Unit {
    override fun invoke() {
        scope.launch { drawer.open() }
    }
}
