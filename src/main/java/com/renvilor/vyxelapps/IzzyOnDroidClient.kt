package com.renvilor.vyxelapps

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import unnamed.ApiClient
import unnamed.DistributionChannel
import unnamed.GitHubRepo
import java.io.IOException

/** The IzzyOnDroid repository (an F-Droid repository), read from its index-v1.json. */
object IzzyOnDroidClient {
    private const val INDEX = "https://apt.izzysoft.de/fdroid/repo/index-v1.json"

    /** The first [limit] apps of the index as IZZY entries. A failed request throws. */
    suspend fun getApps(limit: Int): List<GitHubRepo> = withContext(Dispatchers.IO) {
        val body = ApiClient.client().newCall(Request.Builder().url(INDEX).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $INDEX")
            it.body?.string().orEmpty()
        }
        val apps = JsonParser.parseString(body).asJsonObject.getAsJsonArray("apps") ?: return@withContext emptyList()
        apps.take(limit).mapNotNull { el -> toRepo(el.asJsonObject) }
    }

    private fun toRepo(app: JsonObject): GitHubRepo? {
        val pkg = app.text("packageName") ?: return null
        val source = app.text("sourceCode").orEmpty()
        return GitHubRepo(
            id = idOf(pkg),
            name = app.text("name") ?: pkg,
            full_name = pkg,
            description = app.text("summary"),
            html_url = source,
            source = DistributionChannel.IZZY,
            cdnVersion = app.text("suggestedVersionName").orEmpty(),
            sourceCodeUrl = source,
            packageId = pkg,
            category = app.getAsJsonArray("categories")?.firstOrNull()?.asString,
            packageName = pkg,
        )
    }

    private fun JsonObject.text(key: String): String? =
        get(key)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

    // A package has no numeric id: a negative one is derived from its name, apart from the
    // positive ids of the forges.
    private fun idOf(pkg: String): Long = -1L - (pkg.hashCode().toLong() and 0xFFFFFFFFL)
}
