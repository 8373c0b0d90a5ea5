package unnamed

/** The part of an F-Droid-format index-v1.json that the app reads: its apps. */
data class CatalogIndex(val apps: List<App> = emptyList()) {
    data class App(
        val packageName: String? = null,
        val name: String? = null,
        val summary: String? = null,
        val description: String? = null,
        val icon: String? = null,
        val authorName: String? = null,
        val lastUpdated: Long = 0L,
        val suggestedVersionName: String? = null,
        val categories: List<String>? = null,
    )
}
