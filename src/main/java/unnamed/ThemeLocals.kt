@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** The current material3 theme, read through one composition local as [ThemeValues]. */
object ThemeLocals {
    @JvmField
    val theme: CompositionLocal<ThemeValues> = compositionLocalWithComputedDefaultOf {
        ThemeValues(LocalColorScheme.currentValue, LocalTypography.currentValue)
    }
}
