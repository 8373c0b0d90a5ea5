/*
 * Fetches a signed index and returns it only when a verifying key is found, its JSON parses as a
 * format 2 TrustRecord passing the expiry check, and its sequence and generation time are newer
 * than the last accepted ones. An accepted index is stored with its signature as the last good
 * copy; in every other case the stored copy is returned, or null if none was ever stored.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson

suspend fun loadFederatedTrust(context: Context): String? {
    val fetched = FederatedTrust.fetchSignedIndex()
    var verifiedState: TrustStateStore.TrustRecord? = null

    if (fetched != null) {
        val keyId = SignatureVerifier.findVerifyingKey(fetched.index, fetched.signature)
        if (keyId != null) {
            val entry = try { Gson().fromJson(fetched.index, TrustStateStore.TrustRecord::class.java) } catch (e: Exception) { null }
            // Parse failures become null here and fall through to the stored copy.
            if (entry != null && entry.format == 2 && !SignatureVerifier.isTimestampNotInFuture(entry.expiresAt)) {
                val nonce = IndexState(entry.sequence, entry.generatedAt)
                val prefs = context.applicationContext.getSharedPreferences("federated_trust_state", Context.MODE_PRIVATE)
                val lastPulled = prefs.getInt("last_sequence", -1)
                val ts = prefs.getString("last_generated_at", null)
                // A stored sequence below zero or a missing timestamp means nothing was accepted
                // yet, so isNewerThan receives null.
                val lastNonce = if (lastPulled >= 0 && ts != null) IndexState(lastPulled, ts) else null
                if (SignatureVerifier.isNewerThan(nonce, lastNonce)) verifiedState = entry
            }
        }
        if (verifiedState != null) {
            context.applicationContext.getSharedPreferences("federated_trust_state", Context.MODE_PRIVATE).edit()
                .putInt("last_sequence", verifiedState.sequence)
                .putString("last_generated_at", verifiedState.generatedAt)
                .putString("last_good_index", fetched.index)
                .putString("last_good_sig", fetched.signature)
                .apply()
            return fetched.index
        }
    }

    return context.applicationContext.getSharedPreferences("federated_trust_state", Context.MODE_PRIVATE)
        .getString("last_good_index", null)
}
