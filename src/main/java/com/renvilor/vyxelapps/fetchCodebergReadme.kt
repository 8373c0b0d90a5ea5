package com.renvilor.vyxelapps

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ApiClient

// Fetches the raw README.md from codeberg.org.
// Tries the main and master branches in turn.
// Returns an empty string if neither branch has a README or if the requests fail.
internal suspend fun fetchCodebergReadme(fullName: String): String = withContext(Dispatchers.IO) {
    // Each attempt has up to 10 seconds, so both branches failing takes at most about 20 seconds.
    val client = ApiClient.client().newBuilder()
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
    for (branch in listOf("main", "master")) {
        // A network error only skips this branch, and main is always tried before master.
        val text = try {
            val resp = client.newCall(
                okhttp3.Request.Builder()
                    .url("https://codeberg.org/$fullName/raw/branch/$branch/README.md")
                    .build()
            ).execute()
            resp.use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: Exception) {
            null
        }

        // The first successful branch wins, and an empty body still ends the loop.
        if (text != null) return@withContext text
    }
    return@withContext ""
}
