package unnamed

import java.io.File

object BooleanDataSource {
    /**
     * Fetches [url] into [target] through [FileDownloader] (in ranged parts when the file is large),
     * telling [onProgress] the bytes so far and the total; [knownSize] 0 or less means unknown. A
     * failed download throws.
     */
    suspend fun download(url: String, target: File, knownSize: Long, onProgress: (Long, Long) -> Unit) =
        FileDownloader(target, knownSize, url, onProgress).run()

    /** Whether a root shell ([rootShell]) runs a command at all: root is there and granted. */
    suspend fun probe(): Boolean = rootShell("id") != null
}
