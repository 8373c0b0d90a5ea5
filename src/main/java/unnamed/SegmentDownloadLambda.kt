package unnamed

import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Downloads the byte range from [first] to [last] of [probe] into [file] at its own offset and
 * calls [onProgress] whenever the whole percentage of [total] changes.
 */
suspend fun downloadSegment(
    probe: Probe,
    first: Long,
    last: Long,
    file: RandomAccessFile,
    written: AtomicLong,
    total: Long,
    lastPercent: AtomicInteger,
    onProgress: (Long, Long) -> Unit,
) {
    var offset = first
    ApiClient.fetchRange(first, probe.url, last).use { resp ->
        check(resp.code == 206) { "Server stopped honouring ranges (${resp.code})" }
        val body = resp.body ?: error("Empty segment response")
        body.byteStream().use { input ->
            val buf = ByteArray(128 * 1024)
            while (true) {
                val n = input.read(buf)
                if (n == -1) break
                currentCoroutineContext().ensureActive()
                // Segments share one file, so seek and write must not interleave with another
                // segment's.
                synchronized(file) {
                    file.seek(offset)
                    file.write(buf, 0, n)
                }
                offset += n
                val soFar = written.addAndGet(n.toLong())
                // For example, 5,000 of 20,000 bytes gives 25.
                val percent = (soFar * 100L / total).toInt()
                // Only the caller that raises the percentage reports it, in rising order.
                synchronized(lastPercent) {
                    if (percent > lastPercent.get()) {
                        lastPercent.set(percent)
                        onProgress(soFar, total)
                    }
                }
            }
        }
    }
}
