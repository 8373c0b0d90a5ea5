/*
 * setMessagingEnabled adds or removes a Bridge object under BRIDGE_NAME. The bridge wraps each
 * string the page sends in a one-entry map under "data" and posts it to the UI thread for
 * jsBridge.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

/** The payment page's web view; with messaging on, the page's postMessage(data) reaches [jsBridge]. */
class WebViewImpl(context: Context, private val jsBridge: MessageHandler) : WebView(context) {
    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun setMessagingEnabled(enabled: Boolean) {
        if (enabled) addJavascriptInterface(Bridge(), BRIDGE_NAME) else removeJavascriptInterface(BRIDGE_NAME)
    }

    private inner class Bridge {
        @JavascriptInterface
        fun postMessage(data: String) {
            // JavascriptInterface methods run on a background thread rather than the UI thread.
            post { jsBridge.handleMessage(hashMapOf("data" to data)) }
        }
    }

    companion object {
        const val BRIDGE_NAME = "ReactNativeWebView"
    }
}
