/*
 * Hosts a configured WebView as a platform Fragment's view and loads a URL string resource into
 * it. onCreate must run first: it builds the manager, then the WebView with chrome client,
 * settings, web client and download handler. It wraps that view and starts loading. onCreateView
 * only returns that wrapper. loadContent picks an HTML, URI or blank load from the keys of an
 * argument map.
 */
package unnamed

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.renvilor.vyxelapps.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Locale

class WebViewFragment : Fragment() {
  lateinit var hSWebViewManagerImpl: WebViewManager
  lateinit var bundleUrl: String

  lateinit var hSWebViewWrapper: WebViewWrapper
  var viewState: ScriptQueue? = null
  var isLoaded = false

  /**
   * Created with this fragment at construction and passed to both the manager and the WebView.
   */
  val jsBridge: WalletResultHandler = WalletResultHandler(this)


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    bundleUrl = getString(R.string.webViewUrl)
    // Throws if the fragment is not yet attached to an activity.
    val activity1 = activity!!
    hSWebViewManagerImpl =
      WebViewManager(activity = activity1, jsBridge = jsBridge)

    // ── 1. WebView creation ──────────────────────────────────
    val webViewImpl = WebViewImpl(activity1, jsBridge).apply {

      // ── 2. Dismiss the custom view of a chrome client already set ─────
      (webChromeClient as CustomChromeClient?)?.onHideCustomView()

      // ── 3. Register WebChrome wrapper ──────────────────────────
      val outer = CustomChromeClient()
      // The new chrome client starts with no custom view and holds this WebView before being
      // installed.
      outer.customView = null
      outer.webView = this
      setWebChromeClient(outer)

      // ── 4. Basic WebSettings ──────────────────────────────────
      settings.apply {
        builtInZoomControls = true
        displayZoomControls = false
        domStorageEnabled = true
        setSupportMultipleWindows(true)

        // With file and content access off, pages cannot read local files or content providers.
        @Suppress("DEPRECATION")
        allowFileAccess = false
        allowContentAccess = false
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false

        // Block mixed content (HTTP inside HTTPS)
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
      }

      // ── 5. Fullscreen-sized layout ────────────────────────────
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )

      // ── 6. Navigation hooks ───────────────────────────────────
      webViewClient = DefaultWebViewClient().apply {
        ignoreErrors = false
        errorPage = null
      }

      setDownloadListener(
        DownloadHandler()
      )
    }


    hSWebViewWrapper = WebViewWrapper(activity1, webViewImpl)
    hSWebViewWrapper.webView.settings.javaScriptEnabled = true
    hSWebViewWrapper.webView.setMessagingEnabled(true)
    hSWebViewWrapper.webView.apply {
      // Together these lay the page out at its declared width, then zoom out to fit the screen.
      settings.loadWithOverviewMode = true
      settings.useWideViewPort = true
    }


    loadContent()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Relies on onCreate having built the wrapper.
    return hSWebViewWrapper
  }



  // Loads the bundled URL into the wrapped WebView
  fun loadContent() {
    // With only the uri key, the uri branch runs as a GET with no extra headers.
    val args = hashMapOf<String, Any?>("uri" to bundleUrl)

    hSWebViewWrapper.webView.apply {
      when {
        args.containsKey("html") -> {
          val html = args["html"] as? String
          val base = if (args.containsKey("baseUrl")) args["baseUrl"] as? String else ""
          loadDataWithBaseURL(base, html!!, "text/html", "UTF-8", null)
        }

        args.containsKey("uri") -> {
          val uri = args["uri"] as? String
          val currentUrl = url
          // Skips reloading when the WebView already shows this exact URL.
          if (currentUrl != null && currentUrl == uri) return
          // Matching ignores case, so "post" also posts; with no body an empty byte array is sent.
          if (args.containsKey("method") && (args["method"] as? String).equals("POST", ignoreCase = true)) {
            var postData: ByteArray? = null
            var data: String? = null
            if (args.containsKey("body")) {
              data = args["body"] as? String
              postData = try {
                data!!.toByteArray(Charset.forName("UTF-8"))
              } catch (e: UnsupportedEncodingException) {
                data!!.toByteArray()
              }
            }
            postUrl(uri!!, postData ?: ByteArray(0))
          } else {
            val headerMap = HashMap<String, String?>()
            if (args.containsKey("headers")) {
              val headers = args["headers"] as? HeaderMap
              val map = headers!!.values
              for (key in map.keys) {
                // Lowercasing with a fixed locale lets "User-Agent" in any case set the agent
                // string instead of being sent as a header.
                if ("user-agent" == key.lowercase(Locale.ENGLISH)) {
                  settings.userAgentString = map[key] as? String
                } else {
                  headerMap[key] = map[key] as? String
                }
              }
            }
            loadUrl(uri!!, headerMap)
          }
        }

        else -> loadUrl("about:blank")
      }
    }
  }
}
