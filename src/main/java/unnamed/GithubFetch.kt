package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Blocking call that returns F-Droid's package JSON for [packageName] (its versions, newest
 * first), or an empty string when the body is null.
 */
internal fun GithubFetch(httpClient: OkHttpClient, packageName: String): String {
    val request = Request.Builder()
        .url("https://f-droid.org/api/v1/packages/$packageName")
        .build()

    httpClient.newCall(request).execute().use { response -> return response.body?.string() ?: "" }
}
