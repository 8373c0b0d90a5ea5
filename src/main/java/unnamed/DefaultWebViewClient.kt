package unnamed

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The payment page's client: a failed main page shows [errorPage] (HTML) unless [ignoreErrors]. */
class DefaultWebViewClient : WebViewClient() {
    var ignoreErrors: Boolean = false
    var errorPage: String? = null

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (ignoreErrors || !request.isForMainFrame) return
        errorPage?.let { view.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
    }
}
