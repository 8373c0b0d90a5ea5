package com.renvilor.vyxelapps

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ApiClient

// Fetches the raw README.md from gitlab.com.
// Tries the branch names main, master and HEAD in turn; returns an empty string if none works.
internal suspend fun fetchGitLabReadme(fullName: String): String = withContext(Dispatchers.IO) {
    // Each attempt has up to 10 seconds, so three failing branches take at most about 30 seconds.
    val client = ApiClient.client().newBuilder()
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
    for (branch in listOf("main", "master", "HEAD")) {
        // A network error only skips this branch.
        val text = try {
            val resp = client.newCall(
                okhttp3.Request.Builder()
                    .url("https://gitlab.com/$fullName/-/raw/$branch/README.md")
                    .build()
            ).execute()
            resp.use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: Exception) {
            null
        }

        // The first successful branch wins, and even an empty body stops the search.
        if (text != null) return@withContext text
    }
    return@withContext ""
}
