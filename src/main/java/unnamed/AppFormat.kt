package unnamed

import java.io.IOException

/** Text helpers of the detail page. */
object AppFormat {
    /**
     * [text] translated into [lang]. No translation service is named anywhere in the app, so this
     * always fails: the translate actions then end without a translation (their failure path).
     */
    @JvmStatic
    fun translate(text: String, lang: String): String = throw IOException("No translation service is available")

    /** Whether [asset] is a file the app installs: an APK. */
    @JvmStatic
    fun isSupported(asset: ReleaseAsset2): Boolean = asset.name.endsWith(".apk")

    /** The name an app is shown under: its repository's name. */
    @JvmStatic
    fun displayName(repo: GitHubRepo): String = repo.name
}
