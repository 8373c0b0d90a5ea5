package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

/** The current theme's colours and type scale for code in compiled form. */
object ItemVariant {
    @JvmStatic
    fun getCurrentColors(composer: Composer): ColorScheme = composer.composeWith { MaterialTheme.colorScheme }

    @JvmStatic
    fun getCurrentTextScale(composer: Composer): Typography = composer.composeWith { MaterialTheme.typography }
}
