package unnamed

import android.content.Context
import com.google.gson.Gson
import com.renvilor.vyxelapps.api.SubscriptionTypeToken

/** The subscriptions bought on this device, kept as JSON in the private "vyxel_subscriptions" file. */
object SubscriptionStore {
    private val gson = Gson()

    private fun prefs(context: Context) = context.getSharedPreferences("vyxel_subscriptions", Context.MODE_PRIVATE)

    /** Empty when nothing is stored or the stored list does not parse. */
    fun load(context: Context): List<ActiveSubscription> = try {
        prefs(context).getString("subscriptions", null)
            ?.let { gson.fromJson<List<ActiveSubscription>>(it, SubscriptionTypeToken().type) } ?: emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    fun save(context: Context, subscriptions: List<ActiveSubscription>) {
        prefs(context).edit().putString("subscriptions", gson.toJson(subscriptions)).apply()
    }
}
