package unnamed

/** What the home's featured list reads off an app. */
object Mapper {
    /** The app's APK link, or null when it has none to install from. */
    @JvmStatic
    fun resolve(repo: GitHubRepo): String? = repo.apkUrl.ifBlank { null }
}
