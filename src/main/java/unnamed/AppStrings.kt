package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** UI texts that screens read from the composition (LocalAppStrings). */
data class AppStrings(
    val label: String = "Download",
    val save: String = "Save",
    val edit: String = "Edit",
    val nameLabel: String = "Name",
    val emailLabel: String = "Email",
)

val LocalAppStrings = staticCompositionLocalOf { AppStrings() }
