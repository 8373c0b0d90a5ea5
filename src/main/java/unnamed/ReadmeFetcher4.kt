/*
 * Fetches a repository README from raw.githubusercontent.com by trying filename variants in order,
 * each call limited to ten seconds.
 */
package unnamed

suspend fun fetchReadme(owner: String, name: String): String? {
    val client = ApiClient.client().newBuilder()
        .callTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        .build()
    val variants = listOf("README.md","readme.md","README.MD","README.markdown","README.rst","README")
    // Returns the first non-blank body. Failed responses, blank bodies and exceptions move on to
    // the next name, and null means none matched.
    return variants.firstNotNullOfOrNull { filename ->
        try {
            client.newCall(
                okhttp3.Request.Builder().url("https://raw.githubusercontent.com/$owner/$name/HEAD/$filename").build()
            ).execute().use { r -> if (r.isSuccessful) r.body?.string()?.takeIf { it.isNotBlank() } else null }
        } catch (_: Exception) { null }
    }
}
