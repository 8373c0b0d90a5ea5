/*
 * Holds one app listing as a plain value that Gson fills from JSON. Every parameter has a default,
 * so Kotlin also generates a no-argument constructor.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * apkUrl, sourceCode and isLive also accept the alternate keys listed beside them, including the
 * bare key apk for apkUrl.
 */
data class AppEntry(
    val id: String = "",
    val source: String = "",
    val name: String = "",
    val summary: String = "",
    val icon: String = "",
    val stars: Int = 0,
    val version: String = "",
    val homepage: String = "",
    @SerializedName("apkUrl", alternate = ["apk_url", "apk"]) val apkUrl: String = "",
    @SerializedName("sourceCode", alternate = ["source_code"]) val sourceCode: String = "",
    val license: String = "",
    val categories: List<String> = emptyList(),
    @SerializedName("isLive", alternate = ["is_live"]) val isLive: Boolean = false,
)
