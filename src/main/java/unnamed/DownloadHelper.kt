package unnamed

import java.io.IOException
import java.io.RandomAccessFile
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.Request

/** The two ways [FileDownloader] fetches a file: in ranged parts at once, or as one stream. */
internal object DownloadHelper {
    private const val SEGMENTS = 4

    /** Fetches [probe] in [SEGMENTS] ranges at once, each written at its own offset of [target]. */
    suspend fun downloadParallel(probe: Probe, target: File, onProgress: (Long, Long) -> Unit) = withContext(Dispatchers.IO) {
        val part = (probe.length + SEGMENTS - 1) / SEGMENTS
        val written = AtomicLong()
        val lastPercent = AtomicInteger(-1)
        RandomAccessFile(target, "rw").use { file ->
            file.setLength(probe.length)
            coroutineScope {
                (0 until SEGMENTS).map { i -> i * part to minOf((i + 1) * part, probe.length) - 1 }
                    .filter { (first, last) -> first <= last }
                    .map { (first, last) ->
                        async { downloadSegment(probe, first, last, file, written, probe.length, lastPercent, onProgress) }
                    }.awaitAll()
            }
        }
    }

    /** Fetches [url] as one stream; the total reported is [knownSize], or the body's length when that is unknown. */
    suspend fun downloadSingle(url: String, target: File, knownSize: Long, onProgress: (Long, Long) -> Unit) = withContext(Dispatchers.IO) {
        ApiClient.client().newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("Download failed (${resp.code})")
            val body = resp.body ?: throw IOException("Empty response")
            val total = if (knownSize > 0) knownSize else body.contentLength()
            var got = 0L
            target.outputStream().use { out ->
                body.byteStream().use { input ->
                    val buf = ByteArray(128 * 1024)
                    while (true) {
                        currentCoroutineContext().ensureActive()
                        val n = input.read(buf)
                        if (n == -1) break
                        out.write(buf, 0, n)
                        got += n
                        onProgress(got, total)
                    }
                }
            }
        }
    }
}
