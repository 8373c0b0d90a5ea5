package unnamed

import kotlinx.coroutines.coroutineScope

/** Source of the signed index that [loadFederatedTrust] checks. */
object FederatedTrust {
    /** index.json and its signature from [Storage.baseUrl]; null when either cannot be read. */
    suspend fun fetchSignedIndex(): Storage.Result? = coroutineScope { IndexFetcher(this).fetch() }
}
