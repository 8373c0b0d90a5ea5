package unnamed

import android.content.Context
import okhttp3.Request
import okhttp3.Response

/** Reads the signed store index for the app lists ([FetchIndexLambda], [TrustStateRestorer]). */
object AppUpdateFetcher {
    /** The signed index base of the tenant config in force; blank until a config names one. */
    fun baseUrl(): String = TenantConfigCache.current.catalogIndexBaseUrl

    /** Runs [request] on the shared client; null when it fails. The caller closes the response. */
    fun execute(request: Request): Response? = try {
        ApiClient.client().newCall(request).execute()
    } catch (e: Exception) {
        null
    }

    /** The store index that passed every check, fetched now or kept from before; null if none ever did. */
    suspend fun fetchBody(context: Context): String? = TrustStateRestorer(context).restore()

    /** index.json as served and its detached Base64 signature. */
    data class IndexPair(val indexJson: String, val signature: String)
}
