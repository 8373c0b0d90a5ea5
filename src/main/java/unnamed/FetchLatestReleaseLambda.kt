/*
 * Blocks on one GitLab API call for a project's newest release and returns the raw body, or an
 * empty string when there is no body.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request

internal fun fetchLatestRelease(httpClient: OkHttpClient, gitlabProjectId: String): String {
    val request = Request.Builder()
        .url("https://gitlab.com/api/v4/projects/$gitlabProjectId/releases?per_page=1")
        .build()

    httpClient.newCall(request).execute().use { response -> return response.body?.string() ?: "" }
}
