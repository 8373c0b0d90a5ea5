/*
 * Exposes the system-bar and status-bar insets, the insets padding modifier and the Apps icon to
 * code that passes a composer directly.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Window insets (the system bars, the status bar) and an icon for code in compiled form. */
object ConfigKeys {
    /**
     * WindowInsets.systemBars can only be read from a composable, so it is evaluated through
     * composeWith with the caller's composer.
     */
    @JvmStatic
    fun systemBarsInsets(composer: Composer): WindowInsets = composer.composeWith { WindowInsets.systemBars }

    @JvmStatic
    fun statusBarsInsets(composer: Composer): WindowInsets = composer.composeWith { WindowInsets.statusBars }

    /**
     * Plain modifier chaining, so no composer is needed here.
     */
    @JvmStatic
    fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    @JvmStatic
    fun appsIcon(): ImageVector = Icons.Rounded.Apps
}
