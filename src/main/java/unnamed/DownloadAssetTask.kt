/*
 * Downloads one release asset through the system DownloadManager into the public Downloads folder
 * and mirrors its progress into the view model's state for that app. It enqueues the request, then
 * polls the download's row every 400 ms, posting the received fraction until the status reads
 * successful or failed. Finished, vanished and failed downloads all end with downloading and
 * installing cleared.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.delay

private suspend fun downloadAsset(
    vm: AppViewModel,
    app: GitHubRepo,
    asset: ReleaseAsset
) {
    // Progress resets to 0 first, so each call starts from an empty bar.
    vm.postUpdate(app.id) { it.copy(downloading = true, downloadProgress = 0f) }
    try {
        val dm = AppViewModel.appContext(vm).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(asset.browserDownloadUrl))
            .setTitle("Downloading ${app.name}")
            .setDescription("Saved to Downloads")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, asset.name)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        val downloadId = dm.enqueue(request)

        // installing turns true once the download is queued and stays true through polling.
        vm.postUpdate(app.id) { it.copy(downloadId = downloadId, installing = true) }

        var success = true
        while (true) {
            val cursor = dm.query(DownloadManager.Query().setFilterById(downloadId))
            // When the query finds no row, the task clears the progress flags and returns.
            if (!cursor.moveToFirst()) {
                cursor.close()
                vm.postUpdate(app.id) { it.copy(downloading = false, installing = false) }
                return
            }
            val status        = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val bytesSoFar    = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val totalBytes    = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            cursor.close()

            // A total of 0 or less means the size is not known yet, so no progress is posted; e.g.
            // 3000 of 12000 bytes posts 0.25.
            if (totalBytes > 0) {
                val p = bytesSoFar.toFloat() / totalBytes.toFloat()
                vm.postUpdate(app.id) { it.copy(downloadProgress = p) }
            }

            if (status == DownloadManager.STATUS_SUCCESSFUL) break
            if (status == DownloadManager.STATUS_FAILED) {
                success = false
                break
            }
            // Pending, running or paused downloads wait 400 ms before the next query.
            delay(400)
        }

        // installing is cleared in both cases; a failed download records an error.
        vm.postUpdate(app.id) { it.copy(downloading = false, installing = false, error = if (success) it.error else "Download failed") }
    } catch (e: Exception) {
        // Cancellation is rethrown, so the flags are not cleared on that path.
        if (e is kotlinx.coroutines.CancellationException) throw e
        vm.postUpdate(app.id) { it.copy(error = e.message ?: "Unknown error", downloading = false, installing = false) }
    }
}
