/*
 * Serves three interfaces from one class. handleMessage parses the JSON string under "data" and,
 * acting on the fragment, records SDK load state, resolves the pending payment callback and
 * detaches the fragment, or opens GooglePayActivity with the request. accept writes a ready-to-pay
 * request, the client's extras and a callback binder into a Parcel and sends it as a one-way
 * transaction, turning a RemoteException into an error on the task source. get returns the wrapped
 * pair.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.common.api.Status

import io.obrilia.payments.GooglePayActivity

import java.util.HashMap

import org.json.JSONObject

class WalletResultHandler: MessageHandler, ClientCall, FloatSpecProvider {

    /**
     * Its real type depends on the role used: WebViewFragment for handleMessage,
     * ReadyToPayRequest for accept, PairedFloatSpec for get. A mismatch throws ClassCastException.
     */
    val wrapped: Any?

    constructor(first: Float, second: Float) {
        this.wrapped = PairedFloatSpec(first, second)
    }

    /**
     * The index is ignored, so every index returns the same pair.
     */
    override fun get(index: Int): FloatSpec = wrapped as PairedFloatSpec
    constructor(value: Any?) {
        this.wrapped = value
    }

    override fun handleMessage(message: HashMap<String, @ParameterName(name = "rawValue") @JvmSuppressWildcards Any?>) {
        println(message)
        // A missing or non-string data entry ends the call before the fragment is touched.
        val data = (message["data"] as? String) ?: return
            (wrapped as WebViewFragment).run {
                val jsonObject = JSONObject(data)
                if (jsonObject.has("sdkInitialised")) {
                    val sdkInitialised = jsonObject.getJSONObject("sdkInitialised")
                    isLoaded = sdkInitialised.getBoolean("sdkLoaded")
                    viewState?.let {
                        this.hSWebViewManagerImpl.evaluateScript(this.hSWebViewWrapper, it)
                    }
                }
                if (jsonObject.has("exitPaymentSheet")) {
                    val s = jsonObject.getJSONObject("exitPaymentSheet").toString()
                    val paymentResult = JSONObject(s)
                    val paymentContentStatus = paymentResult.getString("status")
                    // Example: status failed with an empty message gives a PaymentFailed whose
                    // message is failed and whose cause carries the code; any status besides the
                    // three listed gives PaymentCompleted.
                    val result: ParcelableBase = when (paymentContentStatus) {
                        "cancelled" -> PaymentCanceled(paymentContentStatus)
                        "failed", "requires_payment_method" -> {
                            val error = paymentResult.getString("message").ifEmpty { paymentContentStatus }
                            val exception = Throwable(error)
                            val err = Throwable(paymentResult.getString("code"))
                            exception.initCause(err)
                            PaymentFailed(exception)
                        }

                        else -> PaymentCompleted(paymentContentStatus)
                    }
                    // The pending callback is read and replaced with null in one call, so a later
                    // exitPaymentSheet finds none and only prints.
                    PaymentCallbacks.pending.getAndSet(null)?.invoke(result) ?: println("No callback set")
                    loadContent()
                    activity.fragmentManager.beginTransaction().detach(this@run).commit(
                    )
                }

                if (jsonObject.has("launchGPay")) {
                    val data2 = jsonObject.getJSONObject("launchGPay").toString()
                    GooglePayCallbackHolder.current = DispatchingCallback(6, this@run)
                    val intent = Intent(context, GooglePayActivity::class.java).apply {
                        putExtra("googlePayRequest", data2)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
                if (jsonObject.has("launchScanCard")) {
                    jsonObject.getJSONObject("launchScanCard")
                }
            }
    }

    override fun accept(p1: Any?, p2: Any?) {
        val client = p1 as WalletServiceClient
        val taskSource = p2 as ResultSource
        val httpClient = wrapped as ReadyToPayRequest
        val callback = WalletCallbackBinder(taskSource, 0)
        try {
            val service = (client.getService() as WalletServiceProxy)

            val bundle = client.getExtras()
            val obtain = Parcel.obtain()
            obtain.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            val codecFlag = ParcelCodec.flag
            // Each 1 marks that the following parcelable is present, so the remote reads token,
            // request, bundle and callback in this order.
            obtain.writeInt(1)
            httpClient.writeToParcel(obtain, 0)
            obtain.writeInt(1)
            // A null extras bundle throws NullPointerException here, which the RemoteException
            // handler does not catch.
            bundle!!.writeToParcel(obtain, 0)
            obtain.writeStrongBinder(callback)
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the answer comes
                // back through the callback binder.
                service.remote.transact(14, obtain, null, 1)
            } finally {
                obtain.recycle()
            }
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
            val extras = Bundle.EMPTY
            val error = Palette.toException(Status.x)
            // The task source is settled with an error built from the status instead of waiting
            // for the callback.
            callback.source.setError(error)
        }
    }
}
