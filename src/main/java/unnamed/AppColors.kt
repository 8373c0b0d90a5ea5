@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.CompositionLocal

/** The composition local that holds the theme's colour scheme (material3 1.4 keeps it apart from the type scale). */
object AppColors {
    @JvmField
    val LOCAL_THEME: CompositionLocal<ColorScheme> = LocalColorScheme

    @JvmField
    val LocalMaterialTheme: CompositionLocal<ColorScheme> = LocalColorScheme
}
