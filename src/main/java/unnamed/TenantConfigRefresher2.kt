package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Refreshes the tenant config. Fires two parallel fetches (config JSON + detached signature)
 * and adopts a new config only if ALL of these hold:
 *   - both fetches succeeded
 *   - schemaVersion is supported
 *   - the detached signature verifies over the exact served bytes (see [SignatureVerifier])
 *   - the expiresAt check passes
 *   - the (sequence, generatedAt) check against the last-known-good one passes
 *
 * Any failure keeps [TenantConfigCache.current]; exceptions are caught and logged.
 */
suspend fun refresh(context: Context): Unit = coroutineScope {
    val url = TenantConfigCache.configUrl.trim()
    // A blank URL skips the refresh and leaves the current config in place.
    if (url.isEmpty()) return@coroutineScope
    try {
        // Independent fetches run concurrently.
        val confDeferred = async {
            runCatching { ApiClient.client().newCall(Request.Builder().url(url).build()).execute() }
        }
        val sigDeferred = async {
            // The signature URL is derived from the config URL, so "config.json" becomes
            // "config.json.sig".
            runCatching { ApiClient.client().newCall(Request.Builder().url(url.removeSuffix(".json") + ".json.sig").build()).execute() }
        }
        val confResult = confDeferred.await()
        val sigResult = sigDeferred.await()
        val confResp = confResult.getOrNull()
        val sigResp = sigResult.getOrNull()
        if (confResp == null || sigResp == null) {
            confResp?.close()
            sigResp?.close()
            (confResult.exceptionOrNull() ?: sigResult.exceptionOrNull())?.let { throw it }
            return@coroutineScope
        }
        // `use` closes both responses on every exit path (early returns, success).
        confResp.use { conf -> sigResp.use { sig ->
            if (!conf.isSuccessful || !sig.isSuccessful) return@coroutineScope
            // The signature is checked over this raw string rather than the parsed object. The
            // same string is the one persisted, so it must not be reformatted.
            val body = conf.body?.string() ?: return@coroutineScope
            val signature = sig.body?.string()?.trim() ?: return@coroutineScope
            // Malformed JSON yields null and ends the refresh quietly instead of reaching the
            // outer catch.
            val parsed = try {
                TenantConfigCache.gson.fromJson(body, TenantConfigData::class.java)
            } catch (e: Exception) {
                null
            } ?: return@coroutineScope
            // Only schema version 1 is accepted. Any other version keeps the current config.
            if (parsed.schemaVersion != 1) return@coroutineScope
            // Authenticate the exact served bytes against the detached signature.
            if (SignatureVerifier.findVerifyingKey(body, signature) == null) return@coroutineScope
            // Rejects a config whose expiry is not in the future.
            if (SignatureVerifier.isTimestampNotInFuture(parsed.expiresAt)) return@coroutineScope
            val incoming = IndexState(parsed.sequence, parsed.generatedAt)
            val prefs =
                context.applicationContext.getSharedPreferences("tenant_config_cache", Context.MODE_PRIVATE)
            // A stored sequence of -1 or a missing timestamp means nothing was adopted before, so
            // last stays null.
            val lastSequence = prefs.getInt("last_sequence", -1)
            val lastGeneratedAt = prefs.getString("last_generated_at", null)
            val last = if (lastSequence >= 0 && lastGeneratedAt != null) IndexState(lastSequence, lastGeneratedAt) else null
            if (!SignatureVerifier.isNewerThan(incoming, last)) return@coroutineScope
            // The in-memory config changes first. apply() writes asynchronously, so the stored
            // sequence may lag briefly.
            TenantConfigCache.current = parsed
            context.applicationContext.getSharedPreferences("tenant_config_cache", Context.MODE_PRIVATE)
                .edit()
                .putString("last_good_config", body)
                .putLong("last_good_ts", System.currentTimeMillis())
                .putInt("last_sequence", incoming.sequence)
                .putString("last_generated_at", incoming.generatedAt)
                .apply()
        } }
    } catch (e: Exception) {
        // Keep the last-known-good config on any failure.
        Log.w("TenantConfig", "refresh failed, keeping last-known-good/default")
    }
}
