/*
 * Downloads one JSON release list for an owner and name through the view model's shared HTTP
 * client and decodes it with Gson; a failed status, blank body or any thrown exception gives null.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvilor.vyxelapps.AppViewModel
import okhttp3.Request

suspend fun fetchReleases(viewModel: AppViewModel, owner: String, name: String): List<ReleaseInfo>? {
    return try {
        val response = viewModel.httpClient.newCall(
            Request.Builder()
                .url("https://metadata.example/appstore-metadata/data/releases/github/$owner/$name.json")
                .build()
        ).execute()
        // use closes the response on every return path, including both null branches.
        response.use {
            if (it.isSuccessful) {
                val body = it.body?.string()
                if (body.isNullOrBlank()) null
                else Gson().fromJson(body, object : TypeToken<List<ReleaseInfo>>() {}.type)
            } else {
                null
            }
        }
    } catch (_: Exception) {
        null
    }
}
