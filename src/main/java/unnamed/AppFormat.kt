package unnamed

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Locale

/** Text helpers of the detail page. */
object AppFormat {
    /**
     * [text] translated into [lang] (a language's English name, as the language setting holds it,
     * or its code) by Google's public translate endpoint, from the language it detects. A failed
     * request throws, so the translate actions end on their failure path.
     */
    @JvmStatic
    fun translate(text: String, lang: String): String {
        val target = Locale.getAvailableLocales().firstOrNull { it.getDisplayLanguage(Locale.ENGLISH).equals(lang, true) }?.language ?: lang
        val url = "https://translate.googleapis.com/translate_a/single".toHttpUrl().newBuilder()
            .addQueryParameter("client", "gtx").addQueryParameter("sl", "auto").addQueryParameter("tl", target)
            .addQueryParameter("dt", "t").addQueryParameter("q", text).build()
        // [[[translated, original, …], …], …]: the translated sentences, in order
        val sentences = ApiClient.json().parseToJsonElement(ApiClient.fetch(url.toString())).jsonArray[0].jsonArray
        return sentences.joinToString("") { it.jsonArray[0].jsonPrimitive.content }
    }

    /** Whether [asset] is a file the app installs: an APK. */
    @JvmStatic
    fun isSupported(asset: ReleaseAsset2): Boolean = asset.name.endsWith(".apk")

    /** The name an app is shown under: its repository's name. */
    @JvmStatic
    fun displayName(repo: GitHubRepo): String = repo.name
}
