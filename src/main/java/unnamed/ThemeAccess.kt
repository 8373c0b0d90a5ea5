package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

/** The current material3 theme's colours (as packed values) and type scale, for code in compiled form. */
object ThemeAccess {
    @JvmStatic
    fun colors(composer: Composer): ThemeValues.Colors = composer.composeWith { ThemeValues.Colors(MaterialTheme.colorScheme) }

    @JvmStatic
    fun typography(composer: Composer): Typography = composer.composeWith { MaterialTheme.typography }
}
