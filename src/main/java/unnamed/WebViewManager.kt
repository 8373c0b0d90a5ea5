package unnamed

import android.app.Activity

/** Runs scripts in the payment page for the fragment that made it. */
class WebViewManager(private val activity: Activity, private val jsBridge: MessageHandler) {
    /** Runs the queued scripts in order on the UI thread. */
    fun evaluateScript(wrapper: WebViewWrapper, script: ScriptQueue) {
        val scripts = script.scripts.toList()
        activity.runOnUiThread { scripts.forEach { wrapper.webView.evaluateJavascript(it, null) } }
    }
}
