package unnamed

/** Reads one chart of the Play charts backend ([CatalogClient3]). */
object AppCatalogFetcher {
    /**
     * The apps of chart [chart] ("top_free", …) for [type] ("apps" or "games"), in the backend's
     * order; null for an unknown type or chart, a base URL that is not https, or a failed read.
     */
    fun runtime(type: String, chart: String): List<GitHubRepo>? {
        val url = CatalogClient3.buildBrowseUrl(CatalogClient3.getBaseUrl(), type, chart) ?: return null
        val body = CatalogClient3.fetchBody(CatalogClient3.INSTANCE, url) ?: return null
        @Suppress("UNCHECKED_CAST")
        return CatalogClient3.parseApps(body) as List<GitHubRepo>?
    }
}
