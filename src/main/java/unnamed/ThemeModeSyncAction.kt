/*
 * Copies the settings' theme mode into the Compose state only when they differ.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal fun syncThemeMode(
    settings: AppSettings,
    themeMode: MutableState<String>,
) {
    if (themeMode.value != settings.themeMode) {
        themeMode.value = settings.themeMode
    }
}
