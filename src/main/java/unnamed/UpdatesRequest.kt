package unnamed

/** The body of [AppUpdatesApi.listAppsUpdates]: the installed apps and the device query ([DeviceQuery]). */
data class UpdatesRequest(val apps: List<ApkInfo>, val query: String)

/** One installed app as the updates API takes it; the signature is colon-separated upper-case hex. */
data class ApkInfo(val packageName: String, val versionCode: String, val signature: String, val checkUpdate: Boolean)

/** The answer of [AppUpdatesApi.listAppsUpdates]: the apps it has a build for. */
data class UpdateResponse(val apps: List<App> = emptyList()) {
    data class App(val name: String, val packageName: String, val icon: String?, val file: ApkFile)

    data class ApkFile(val versionName: String?, val url: String)
}
