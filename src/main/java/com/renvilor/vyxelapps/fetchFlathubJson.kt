/*
 * Downloads Flathub's appstream JSON for an app id on the IO dispatcher and returns the response
 * body, or an empty string when there is no body.
 */
package com.renvilor.vyxelapps

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ApiClient

private suspend fun fetchFlathubJson(appId: String): String = withContext(Dispatchers.IO) {
    // The 10-second call timeout covers the whole request, including reading the body.
    val client = ApiClient.client().newBuilder()
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
    val request = okhttp3.Request.Builder()
        .url("https://flathub.org/api/v2/appstream/$appId")
        .build()
    client.newCall(request).execute().use { resp -> resp.body?.string() ?: "" }
}
