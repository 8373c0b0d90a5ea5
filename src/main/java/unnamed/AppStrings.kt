package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** UI texts that screens read from the composition (LocalAppStrings). */
data class AppStrings(
    val label: String = "Download",
)

val LocalAppStrings = staticCompositionLocalOf { AppStrings() }
