package unnamed

import java.io.File

object FileExporter {
    /**
     * Downloads [url] into [target] (see [FileDownloader]); [onProgress] gets the share done, from
     * 0 to 1, whenever the downloader reports.
     */
    suspend fun export(url: String, target: File, size: Long, onProgress: (Float) -> Unit) {
        FileDownloader(target, size, url) { got, total ->
            if (total > 0) onProgress((got.toFloat() / total.toFloat()).coerceIn(0f, 1f))
        }.run()
    }
}
