package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The payment sheet's own settings (publishable key, account id), in the private "payment_sheet" file. */
class PaymentSheetPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("payment_sheet", Context.MODE_PRIVATE)
}
