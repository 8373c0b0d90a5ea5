package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Fetches the release list from [cdnUrl].
 *
 * Returns null when the response is not successful, its body is blank
 * or the parsed list is empty.
 */
suspend fun CdnReleasesFetcher(cdnUrl: String): List<ReleaseInfo>? = withContext(Dispatchers.IO) {
    val client = ApiClient.client()
    val request = Request.Builder().url(cdnUrl).build()

    val response = client.newCall(request).execute()
    // use closes the response on every path, including both early null returns.
    response.use {
        if (!it.isSuccessful) return@withContext null
        val json = it.body?.string()
        if (json.isNullOrBlank()) return@withContext null
        // The TypeToken keeps the List element type, which plain List::class would lose to
        // erasure.
        val type = object : TypeToken<List<ReleaseInfo>>() {}.type
        val releases: List<ReleaseInfo> = Gson().fromJson(json, type)
        releases.takeIf { list -> list.isNotEmpty() }
    }
}
