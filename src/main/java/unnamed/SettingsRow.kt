package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 DropdownMenuItem (one row of a menu) for code in compiled form; the slots are
 * composable lambdas (a Function2 of composer and changed flags). Bit k of defaults marks
 * DropdownMenuItem's k-th parameter as omitted: 2 the modifier, 3 the leading icon, 4 the trailing
 * icon, 5 enabled, 6 the colours, 7 the content padding (the interaction source is never passed).
 */
@Suppress("UNCHECKED_CAST")
object SettingsRow {
    @JvmStatic
    fun render(
        text: Function2<Composer, Int, Any?>,
        onClick: () -> Unit,
        modifier: Modifier?,
        leadingIcon: Function2<Composer, Int, Any?>?,
        trailingIcon: Function2<Composer, Int, Any?>?,
        enabled: Boolean,
        colors: MenuItemColors?,
        contentPadding: PaddingValues?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        fun omitted(k: Int) = defaults and (1 shl k) != 0
        DropdownMenuItem(
            text = text as @Composable () -> Unit,
            onClick = onClick,
            modifier = if (omitted(2)) Modifier else modifier!!,
            leadingIcon = if (omitted(3)) null else leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = if (omitted(4)) null else trailingIcon as (@Composable () -> Unit)?,
            enabled = if (omitted(5)) true else enabled,
            colors = if (omitted(6)) MenuDefaults.itemColors() else colors!!,
            contentPadding = if (omitted(7)) MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
        )
    }
}
