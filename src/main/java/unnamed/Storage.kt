package unnamed

/** Where the signed store index lives, as [IndexFetcher] reads it. */
object Storage {
    /** The signed index base of the tenant config in force; blank until a config names one. */
    fun baseUrl(): String = TenantConfigCache.current.catalogIndexBaseUrl

    /** index.json as served and its detached Base64 signature. */
    data class Result(val index: String, val signature: String)
}
