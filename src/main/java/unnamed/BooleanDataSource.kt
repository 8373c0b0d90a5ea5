package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BooleanDataSource {
    /**
     * Fetches [url] through the app's client into [target] (its folder is made first), telling
     * [onProgress] the bytes so far and the total: [knownSize], or the body's length when that is 0
     * or less. A status outside 2xx or a failed connection throws.
     */
    suspend fun download(url: String, target: File, knownSize: Long, onProgress: (Long, Long) -> Unit) =
        withContext(Dispatchers.IO) {
            target.parentFile?.mkdirs()
            ApiClient.get(url).use { resp ->
                val body = resp.body
                if (!resp.isSuccessful || body == null) throw HttpStatusException(resp.code, url)
                val total = if (knownSize > 0) knownSize else body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    target.outputStream().use { out ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            onProgress(done, total)
                        }
                    }
                }
            }
        }
}
