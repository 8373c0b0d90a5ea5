package unnamed

import java.io.File

// Size from which the ranged, multi-part download path is used.
private const val PARALLEL_THRESHOLD_BYTES = 3_145_728L

internal class FileDownloader internal constructor(
    private val target: File,
    private val knownSize: Long,
    private val url: String,
    private val onProgress: (Long, Long) -> Unit,
) {
    suspend fun run() = run {
        target.parentFile?.mkdirs()
        // A leftover file is removed first, so the final length check reflects only this download.
        if (target.exists()) target.delete()

        // A known size below the threshold skips the range probe; otherwise the real length is probed.
        val needsProbe = knownSize !in 1L until PARALLEL_THRESHOLD_BYTES
        // A knownSize of 0 or less counts as unknown and is probed; for example, 1_048_576 skips
        // the probe.
        val probe = if (!needsProbe) null else runCatching {
            // Only a 206 reply whose Content-Range total parses to a positive number yields a
            // probe. Any exception also leaves the probe null.
            ApiClient.fetchRange(0L, url, 0L).use { r ->
                if (r.code != 206) return@use null
                val len = r.header("Content-Range")?.substringAfterLast('/')?.trim()?.toLongOrNull()
                    ?.takeIf { it > 0L }
                len?.let { Probe(r.request.url.toString(), it) }
            }
        }.getOrNull()

        // The probed length itself must also reach the threshold, otherwise the single-stream path
        // is used.
        if (probe != null && probe.length >= PARALLEL_THRESHOLD_BYTES) {
            DownloadHelper.downloadParallel(probe, target, onProgress)
        } else {
            DownloadHelper.downloadSingle(url, target, knownSize, onProgress)
        }
        if (target.length() == 0L) error("Downloaded file was empty")
    }
}
