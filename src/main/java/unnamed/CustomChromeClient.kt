package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/** The payment page's chrome client: shows a page's full-screen view over the web view and removes it again. */
class CustomChromeClient : WebChromeClient() {
    var customView: View? = null
    var webView: WebView? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        onHideCustomView()
        customView = view
        customViewCallback = callback
        (webView?.rootView as? ViewGroup)?.addView(view)
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
