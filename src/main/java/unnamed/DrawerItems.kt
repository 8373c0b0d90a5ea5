package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 NavigationDrawerItem for code in compiled form; the slots are composable lambdas (a
 * Function2 of composer and changed flags) and the drawer marks no item selected. Bit
 * k of defaults marks NavigationDrawerItem's k-th parameter as omitted: 3 the modifier, 4 the icon,
 * 5 the badge, 6 the shape, 7 the colours.
 */
@Suppress("UNCHECKED_CAST")
object DrawerItems {
    @JvmStatic
    fun drawerItem(
        label: Function2<Composer, Int, Any?>,
        onClick: () -> Unit,
        modifier: Modifier?,
        icon: Function2<Composer, Int, Any?>?,
        badge: Function2<Composer, Int, Any?>?,
        shape: Shape?,
        colors: NavigationDrawerItemColors?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        fun omitted(k: Int) = defaults and (1 shl k) != 0
        NavigationDrawerItem(
            label = label as @Composable () -> Unit,
            selected = false,
            onClick = onClick,
            modifier = if (omitted(3)) Modifier else modifier!!,
            icon = if (omitted(4)) null else icon as (@Composable () -> Unit)?,
            badge = if (omitted(5)) null else badge as (@Composable () -> Unit)?,
            shape = if (omitted(6)) CircleShape else shape!!,
            colors = if (omitted(7)) NavigationDrawerItemDefaults.colors() else colors!!,
        )
    }
}
