package unnamed

import android.content.Context
import com.google.gson.annotations.SerializedName
import okhttp3.OkHttpClient

/** What the store index's checks read and keep ("zealot_trust_state"). */
object TrustStateStore {
    /** The client the index requests go through. */
    fun client(): OkHttpClient = ApiClient.client()

    /** The last store index that passed every check; null until one has. */
    fun readReposJson(context: Context): String? =
        context.applicationContext.getSharedPreferences("zealot_trust_state", Context.MODE_PRIVATE)
            .getString("last_good_index", null)

    /**
     * The device attestation token the self-update server asks for ([UpdateResolver]). The tree
     * has no attestation provider, so there is none and the server is not asked.
     */
    fun fetchAttestToken(context: Context): String? = null

    /** The header fields of a signed index that the format, expiry and rollback checks read. */
    data class TrustRecord(
        val format: Int = 0,
        val sequence: Int = 0,
        @SerializedName("generated_at") val generatedAt: String = "",
        @SerializedName("expires_at") val expiresAt: String = "",
    )
}
