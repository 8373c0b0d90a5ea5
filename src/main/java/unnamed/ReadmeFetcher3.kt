/*
 * Downloads a README with a ten-second call timeout and formats it against rawBase. A failed
 * response or a missing body becomes an empty string before formatting, and execute blocks the
 * calling thread.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

fun fetchReadme(readmeUrl: String, rawBase: String): String {
    val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
    val md = client.newCall(Request.Builder().url(readmeUrl).build())
        .execute().use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
    return AppFormat.formatReadme(md, rawBase)
}
