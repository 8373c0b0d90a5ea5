/*
 * Fetches a checkout session off the main thread, then either opens an in-app web payment sheet or
 * hands an HTTPS checkout URL to another app. On the sheet path, the publishable key and account
 * id are saved to preferences and a result forwarder wrapping the error handler is registered. A
 * shared web fragment is then attached, and a nested Bundle of props, configuration and device
 * parameters is built. That bundle is serialized to JSON and posted to the page as initialProps.
 * The buying flag is cleared on the null-session and fallback paths; on the sheet path it is
 * passed to PaymentErrorHandler.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchPaymentSheet(
    paidItem: PaidItem,
    activity: Activity?,
    repo: GitHubRepo,
    buying: MutableState<Boolean>,
    context: Context,
    justBought: MutableState<Boolean>,
    showBuySheet: MutableState<Boolean>
) {
    // Runs the session lookup on the IO dispatcher; a null result means there is no session, so
    // the buying flag is cleared and nothing opens.
    val bpayCheckout = withContext(Dispatchers.IO) { CheckoutSessionFetcher(paidItem) }
    if (bpayCheckout == null) { AppStoreComposables.setFlag(buying, false); return }
    // The web sheet needs both a ready session and a non-null activity; any other case goes to the
    // fallback branch below.
    if (bpayCheckout.isReady && activity != null) {
        val repoDisplayName = AppFormat.displayName(repo)
        val cb = PaymentErrorHandler(context, paidItem, buying, justBought, showBuySheet)
        if (!bpayCheckout.isReady) {
            cb(CheckoutError.Message("This checkout cannot open the payment sheet."))
            return
        }
        val publishableKey = bpayCheckout.publishableKey
        val accountIdRaw = bpayCheckout.profileId
        // A blank profile id becomes null, so it is stored as null rather than as a blank string.
        val rawAccountId = accountIdRaw.takeIf { acctId ->
            acctId.isNotBlank()
        }

        val sdkAuthorization = bpayCheckout.sdkAuthorization

        // Reuses the fragment tagged webFragment if one exists; a new one is added to the content
        // view and detached at once, so it only appears when it is attached below.
        val fragment = activity.fragmentManager.findFragmentByTag("webFragment") as? WebViewFragment ?: run {
            val newFragment = WebViewFragment()
            activity.fragmentManager.beginTransaction().add(
                android.R.id.content,
                newFragment,
                "webFragment"
            ).detach(newFragment).commit()
            newFragment
        }

        val activityHolder = ActivityHolder(18, activity)
        val applicationContext = activity.applicationContext
        // Written with apply, which saves asynchronously, before the fragment is attached.
        PaymentSheetPreferences(applicationContext).preferences.edit().putString(
            "key_publishable_key",
            publishableKey
        ).putString("key_account_id", rawAccountId).apply()

        // Stores a forwarder built from the activity and cb in PaymentCallbacks.pending before the
        // sheet is shown.
        PaymentCallbacks.pending.set(PaymentResultForwarder(activity, cb))

        WindowStyle.setStatusBarLightMode(activity.window, false)
        activity.fragmentManager.beginTransaction().attach(fragment).commit()
        val analyticsEvents = emptyList<String>()
        // If the holder yields no activity, an empty Bundle is posted instead of the props.
        val holderActivity = activityHolder.activity as Activity?
        val bundle = if (holderActivity != null) {
            val decorView = holderActivity.window.decorView
            bundleOf("props" to bundleOf(
                "type" to "payment",
                "paymentSessionConfig" to bundleOf("sdkAuthorization" to sdkAuthorization),
                "theme" to null,
                "configuration" to bundleOf(
                    "merchantDisplayName" to repoDisplayName,
                    "customer" to null,
                    "googlePay" to null,
                    "billingDetails" to null,
                    "shippingDetails" to null,
                    "allowsDelayedPaymentMethods" to false,
                    "allowsPaymentMethodsRequiringShippingAddress" to false,
                    "appearance" to null,
                    "primaryButtonLabel" to null,
                    "paymentSheetHeaderLabel" to null,
                    "savedPaymentSheetHeaderLabel" to null,
                    "placeholder" to null,
                    "netceteraSDKApiKey" to null,
                    "showVersionInfo" to false,
                    "walletButtonsConfiguration" to null,
                    "locale" to null,
                    "redirectionInfo" to null,
                    "paymentMethodLayout" to null
                ).let { b ->
                    if (analyticsEvents.isNotEmpty()) b.apply {
                        putStringArrayList(
                            "subscribedEvents",
                            ArrayList(analyticsEvents)
                        )
                    } else b
                },
                "sdkParams" to bundleOf(
                    "appId" to holderActivity.packageName,
                    "country" to holderActivity.resources?.configuration?.locales?.get(0)?.country,
                    "user-agent" to try { WebSettings.getDefaultUserAgent(holderActivity) } catch (e: RuntimeException) { System.getProperty("http.agent") },
                    "launchTime" to System.currentTimeMillis().toDouble(),
                    "sdkVersion" to "1.3.3",
                    "device_model" to Build.MODEL,
                    "os_type" to "android",
                    "os_version" to Build.VERSION.RELEASE,
                    "deviceBrand" to Build.BRAND,
                    "sessionId" to "",
                    "confirm" to false
                ).apply {
                    // Insets are measured from the decor view. On API 30 and later they come from
                    // the root window insets for the status bar, cutout, navigation and caption
                    // bars, which can be null. On earlier levels they come from the gap between
                    // the visible display frame and the view's size.
                    val insets = when {
                        Build.VERSION.SDK_INT >= 30 -> decorView.rootWindowInsets?.getInsets(WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout() or WindowInsets.Type.navigationBars() or WindowInsets.Type.captionBar()).let { platformInsets -> platformInsets?.let { EdgeInsets(it.top, it.right, it.bottom, it.left) } }
                        else -> {
                            val rect = Rect()
                            decorView.getWindowVisibleDisplayFrame(rect)
                            // For example, a 1080x2400 view with a visible frame of
                            // (0,63)-(1080,2274) gives top 63, right 0, bottom 126 and left 0.
                            EdgeInsets(rect.top, decorView.width - rect.right, decorView.height - rect.bottom, rect.left)
                        }
                    }
                    // The four inset keys are added only when insets were found, as pixel values
                    // converted to floats.
                    insets?.let { i -> putFloat("topInset", i.top.toFloat()); putFloat("leftInset", i.left.toFloat()); putFloat("rightInset", i.right.toFloat()); putFloat("bottomInset", i.bottom.toFloat()) }
                }
            ))
        } else {
            Bundle()
        }
        // Builds a single postMessage call that hands the bundle, as JSON under initialProps, to
        // the page with target origin '*'.
        val s = "window.postMessage('{\"initialProps\":${ActivityHolder.bundleToJson(bundle)}}', '*');".trimIndent()
        val script = ScriptQueue()
        script.scripts.add(s)
        // The script is queued on the fragment's view state and evaluated now only if the page has
        // already loaded; otherwise it stays queued there.
        fragment.viewState = script
        if (fragment.isLoaded) {
            fragment.hSWebViewManagerImpl.evaluateScript(fragment.hSWebViewWrapper, script)
        }
    } else {
        // In the fallback, only an HTTPS checkout is opened, with NEW_TASK because context need
        // not be an activity; runCatching swallows a failed launch.
        if (bpayCheckout.isHttpsCheckout) {
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bpayCheckout.checkoutUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }
        // Cleared whether or not an app was opened.
        AppStoreComposables.setFlag(buying, false)
    }
}
