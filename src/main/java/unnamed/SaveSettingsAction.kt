/*
 * Turns the current settings plus twenty edited values into an AppSettings and hands it to onSave
 * once.
 */
package unnamed

/**
 * Passes the settings rebuilt from the edited values to [onSave].
 */
suspend fun SaveSettingsAction(
    onSave: (AppSettings) -> Unit,
    settings: AppSettings,
    language: vn2,
    fontName: vn2,
    themeMode: vn2,
    appearanceMode: vn2,
    amoled: vn2,
    wallpaperUri: vn2,
    glassBlur: vn2,
    glassEdge: vn2,
    glassRefraction: vn2,
    glassNavBlur: vn2,
    glassNavEdge: vn2,
    glassNavRefraction: vn2,
    glassNavTextColorHex: vn2,
    showPreReleases: vn2,
    backgroundSelfUpdate: vn2,
    crashReporting: vn2,
    silentInstall: vn2,
    silentPinned: vn2,
    notificationUpdates: vn2,
    notificationRecommendations: vn2,
) {
    // Arguments go by position and all twenty edited values share the type vn2, so a reordering
    // still compiles but puts values into the wrong settings. Keep this order in step with the
    // parameters of SettingsBuilder. Nothing here suspends.
    onSave(
        SettingsBuilder(
            settings,
            language,
            fontName,
            themeMode,
            appearanceMode,
            amoled,
            wallpaperUri,
            glassBlur,
            glassEdge,
            glassRefraction,
            glassNavBlur,
            glassNavEdge,
            glassNavRefraction,
            glassNavTextColorHex,
            showPreReleases,
            backgroundSelfUpdate,
            crashReporting,
            silentInstall,
            silentPinned,
            notificationUpdates,
            notificationRecommendations,
        )
    )
}
