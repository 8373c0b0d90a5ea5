package unnamed

/** A catalogue that lists [AppItem]s (root module repositories, the Play dataset). */
interface ModuleSource {
    val id: DistributionChannel

    suspend fun loadModules(): List<AppItem>

    /** Fills in what the list leaves out (e.g. the latest release); the item itself when nothing. */
    suspend fun enrich(item: AppItem): AppItem
}
