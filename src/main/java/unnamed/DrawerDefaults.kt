package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.NavigationDrawerItemDefaults

/** The padding around a navigation drawer item. */
object DrawerDefaults {
    @JvmField
    val itemPadding: PaddingValues = NavigationDrawerItemDefaults.ItemPadding
}
