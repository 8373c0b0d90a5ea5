package unnamed

/**
 * ## Key defaults
 *
 * | Field                          | Default   |
 * |-------------------------------|-----------|
 * | `personalisedRecommendations`  | `true`    |
 * | `notificationUpdates`          | `true`    |
 * | `notificationRecommendations`  | `false`   |
 * | `crashReportingEnabled`        | `false`   |
 * | `silentInstallEnabled`         | `false`   |
 */
data class AppSettings(
    val language: String = "English",
    val githubToken: String = "",
    val sortBy: String = "Stars",
    val fontName: String = "Default",
    val themeMode: String = "glass",
    val appearanceMode: String = "system",
    val amoledBlack: Boolean = false,
    val liquidGlassWallpaperUri: String = "",
    val liquidGlassBlur: Float = 7f,
    val liquidGlassEdge: Float = 1f,
    val liquidGlassRefraction: Float = 1f,
    val liquidGlassNavBlur: Float = 7f,
    val liquidGlassNavEdge: Float = 1f,
    val liquidGlassNavRefraction: Float = 1f,
    val showPreReleases: Boolean = false,
    val trackedApps: List<TrackedApp> = emptyList(),
    // The update index the tracked apps' scan reads (ModuleFlowSource); no server in the tree plays it.
    val repoUrl: String = "",
    val hasSeenOnboarding: Boolean = false,
    val liquidGlassNavTextColor: String = "",
    val cyberpunkEffects: Boolean = true,
    val backgroundSelfUpdate: Boolean = false,
    val crashReportingEnabled: Boolean = false,
    val silentInstallEnabled: Boolean = false,
    val silentInstallPinned: String = "",
    // The installed tab's pinned apps (package names), listed first.
    val pinnedPackages: Set<String> = emptySet(),
    val personalisedRecommendations: Boolean = true,

    val notificationUpdates: Boolean = true,

    val notificationRecommendations: Boolean = false,

)
