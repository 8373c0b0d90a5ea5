/*
 * Restores the trusted index. A freshly fetched index and signature are accepted only if
 * matchTrustRecord verifies them. Once accepted, their sequence, timestamp, JSON and signature are
 * saved as the new baseline. If fetching or verification fails, the last saved good index is
 * returned instead, or null if none was ever saved.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrustStateRestorer(private val context: Context) {
    suspend fun restore(): String? {
        val nullable: AppUpdateFetcher.IndexPair? = withContext(Dispatchers.IO) { FetchIndexLambda(this) }
        if (nullable != null) {
            val json = nullable.indexJson
            val sig = nullable.signature
            val matched = matchTrustRecord(json, sig)
            if (matched != null) {
                // Saving the accepted sequence and timestamp makes them the floor for the next
                // rollback check.
                val prefs = context.applicationContext.getSharedPreferences("zealot_trust_state", Context.MODE_PRIVATE)
                prefs.edit()
                    .putInt("last_sequence", matched.sequence)
                    .putString("last_generated_at", matched.generatedAt)
                    .putString("last_good_index", json)
                    .putString("last_good_sig", sig)
                    .apply()
                return nullable.indexJson
            }
        }
        return context.applicationContext.getSharedPreferences("zealot_trust_state", Context.MODE_PRIVATE)
            .getString("last_good_index", null)
    }

    private fun matchTrustRecord(indexJson: String, signatureB64: String): TrustStateStore.TrustRecord? {
        // The index is rejected unless some key verifies the signature over this exact JSON text.
        if (SignatureVerifier.findVerifyingKey(indexJson, signatureB64) == null) return null
        val record = try {
            Gson().fromJson(indexJson, TrustStateStore.TrustRecord::class.java)
        } catch (_: Exception) {
            return null
        }
        // Only format 2 records are accepted; a JSON parse failure also yields null.
        if (record.format != 2) return null
        // An index whose expiry is not later than now is refused.
        if (SignatureVerifier.isTimestampNotInFuture(record.expiresAt)) return null

        val sequence = IndexState(record.sequence, record.generatedAt)

        val preferredPrefs = context.applicationContext.getSharedPreferences("zealot_trust_state", Context.MODE_PRIVATE)
        val lastSequence = preferredPrefs.getInt("last_sequence", -1)
        val lastGeneratedAt = preferredPrefs.getString("last_generated_at", null)
        // If no sequence was saved (read as -1) or no timestamp was saved, no minimum is passed,
        // so the first index is judged without a baseline.
        val minimumAcceptable = if (lastSequence >= 0 && lastGeneratedAt != null) {
            IndexState(lastSequence, lastGeneratedAt)
        } else {
            null
        }

        // Compare against the last accepted index state
        if (SignatureVerifier.isRollback(sequence, minimumAcceptable)) return null

        return record
    }
}
