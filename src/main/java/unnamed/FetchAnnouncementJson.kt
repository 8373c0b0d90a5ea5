package unnamed

import com.renvilor.vyxelapps.AppViewModel
import okhttp3.Request

// Downloads the announcement JSON; a missing body yields an empty string.
suspend fun AppViewModel.fetchAnnouncementJson(): String {
    val url = "https://cdn.jsdelivr.net/gh/example-user/appstore-metadata@gh-pages/announcement.json"
    val request = Request.Builder().url(url).build()
    // execute blocks the calling thread; use closes the response even when reading throws.
    return httpClient.newCall(request).execute().use { it.body?.string() ?: "" }
}
