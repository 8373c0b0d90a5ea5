package unnamed

import androidx.compose.runtime.MutableState

/** The account tab's payments row (kind 2): opens the drawer destination PAYMENTS ([drawerDestination]) over the tabs. */
class DualStateAction(tab: MutableState<Any?>, private val drawerDestination: MutableState<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        drawerDestination.value = DrawerDest.PAYMENTS
    }
}
