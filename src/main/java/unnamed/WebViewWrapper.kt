package unnamed

import android.content.Context
import android.widget.FrameLayout

/** The view the payment fragment shows: a full-size frame around its [webView]. */
class WebViewWrapper(context: Context, val webView: WebViewImpl) : FrameLayout(context) {
    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
