package unnamed

import android.webkit.DownloadListener

/** Downloads the payment page starts (receipts and the like): the sheet saves none, so they are dropped. */
class DownloadHandler : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) = Unit
}
