/*
 * Downloads a URL into a part file and resumes from the file's current length with an HTTP Range
 * request. RangeResolver reads the status code and Content-Range. It either fails, drops the
 * partial file, or gives the offset to write from. The body is then streamed in 64 KB chunks with
 * throttled progress reports, and each exit maps to a DownloadOutcome.
 */
package com.renvilor.vyxelapps

import android.os.SystemClock
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request

internal suspend fun downloadCoroutine(
    part: File,
    url: String,
    size: Long,
    downloader: SelfUpdateDownloader,
    code: Long,
    name: String,
): SelfUpdateDownloader.DownloadOutcome {
    // A non-empty part file means a resume, and its length becomes the first byte requested.
    val existing = part.length()
    val request = Request.Builder()
        .url(url)
        .header("Accept-Encoding", "identity")
        .apply { if (existing > 0) header("Range", "bytes=$existing-") }
        .build()
    val response = try {
        SelfUpdateDownloader.client().newCall(request).execute()
    } catch (e: IOException) {
        // A failure before any response arrives becomes NetworkError instead of throwing.
        return SelfUpdateDownloader.DownloadOutcome.NetworkError(e.message ?: "network error")
    }
    response.use {
        val body = it.body
        val startOffset = when (val range = unnamed.RangeResolver.resolve(it.code, existing, it.header("Content-Range"), body?.contentLength() ?: -1L, size)) {
            is unnamed.WriteResult.Failed -> return SelfUpdateDownloader.DownloadOutcome.DownloadFailure(range.reason)
            is unnamed.WriteResult.Done -> {
                // Deleting the part file means a later call reads length 0 and sends no Range
                // header.
                part.delete()
                return SelfUpdateDownloader.DownloadOutcome.PartialDropped
            }
            is unnamed.WriteResult.Written -> range.startOffset
        }
        body ?: return SelfUpdateDownloader.DownloadOutcome.DownloadFailure("The server sent no data.")
        var done = startOffset
        var lastReport = 0L
        val buf = ByteArray(64 * 1024)
        try {
            // Appends when resuming at a non-zero offset. At offset 0 the file is truncated and
            // rewritten.
            FileOutputStream(part, startOffset > 0).use { out ->
                body.byteStream().use { input ->
                    while (true) {
                        // Throws CancellationException before each blocking read if the coroutine
                        // was cancelled.
                        currentCoroutineContext().ensureActive()
                        val read = input.read(buf)
                        if (read < 0) break
                        out.write(buf, 0, read)
                        done += read
                        // Stops once more than the expected size has arrived. For example, with
                        // size 1000 and done 1024 the loop ends.
                        if (done > size) break
                        // Report progress at most every 300 ms
                        val now = SystemClock.elapsedRealtime()
                        if (now - lastReport >= 300) {
                            lastReport = now
                            SelfUpdateDownloader.reportProgress(downloader, code, name, done, size)
                        }
                    }
                    out.flush()
                }
            }
            // Clamps the final report to size, so the overshoot above is reported as 1000 of 1000.
            SelfUpdateDownloader.reportProgress(downloader, code, name, done.coerceAtMost(size), size)
        } catch (e: IOException) {
            // Bytes already written stay in the part file, so the next call resumes from them.
            return SelfUpdateDownloader.DownloadOutcome.NetworkError(e.message ?: "connection lost")
        }
    }
    // Returned both at the end of the stream and when the size cut-off fires.
    return SelfUpdateDownloader.DownloadOutcome.ResponseEnded
}
