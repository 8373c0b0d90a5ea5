/*
 * Serves as a click callback bound to one fixed index. Each call starts closing the drawer through
 * the controller in a coroutine, then writes a destination, a panel name and a drawer flag into
 * three shared state holders. The close is launched, not awaited, so the three writes happen at
 * once, before the drawer finishes closing. Indices 0 through 12 each pick one drawer destination.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes the drawer and switches to the destination picked by [index];
 * any index outside 0..12 opens the main settings panel.
 */
class NavigationClickHandler(
    private val destination: StateHolder<Any?>,
    private val panel: StateHolder<String?>,
    private val drawer: StateHolder<Boolean?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val holder: DrawerController,
    private val index: Int
) : Function0<Unit> {
    /**
     * The index is fixed at construction, so one handler always takes the same branch. For
     * example, index 3 stores CART, clears the panel and sets the drawer flag to false.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                // launch returns right away and the suspending close runs later in the scope, so
                // the state writes below never wait for it.
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.HELP
                // All thirteen numbered branches write null here and false to the drawer flag,
                // which the fallback branch does not.
                panel.value = null
                drawer.value = false
            }
            1 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.PAYMENTS
                panel.value = null
                drawer.value = false
            }
            2 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.MY_SUBSCRIPTIONS
                panel.value = null
                drawer.value = false
            }
            3 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.CART
                panel.value = null
                drawer.value = false
            }
            4 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.PLAY_PROTECT
                panel.value = null
                drawer.value = false
            }
            5 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.NOTIFICATIONS
                panel.value = null
                drawer.value = false
            }
            6 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.PLAY_PASS
                panel.value = null
                drawer.value = false
            }
            7 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.PLAY_POINTS
                panel.value = null
                drawer.value = false
            }
            8 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.REDEEM
                panel.value = null
                drawer.value = false
            }
            9 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.ACCOUNT
                panel.value = null
                drawer.value = false
            }
            10 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.APPS
                panel.value = null
                drawer.value = false
            }
            11 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.GAMES
                panel.value = null
                drawer.value = false
            }
            12 -> {
                scope.launch {
                    holder.close()
                }
                destination.value = DrawerDest.LIBRARY
                panel.value = null
                drawer.value = false
            }
            else -> {
                // Reached for any negative index or one above 12, and it still starts the drawer
                // close first, like every other branch.
                scope.launch {
                    holder.close()
                }
                // Only this branch stores a MainDestination instead of a DrawerDest, so the
                // destination holder receives values of two different types.
                destination.value = MainDestination.SETTINGS
                panel.value = "MAIN"
                // Null here differs from the false written by the numbered branches, so code
                // reading this holder can tell the settings fallback apart from them.
                drawer.value = null
            }
        }
    }
}
