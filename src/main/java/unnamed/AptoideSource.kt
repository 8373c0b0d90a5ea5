package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AptoideSource : AppStoreSource {
    private val id: DistributionChannel = DistributionChannel.APTOIDE

    /**
     * This source never supplies featured apps.
     */
    override suspend fun getFeatured(): List<AppMetadata> = emptyList()

    /**
     * Runs the loader on the IO dispatcher, away from the caller's dispatcher.
     */
    override suspend fun search(app: AppItem): AppMetadata? = withContext(Dispatchers.IO) {
        AppMetaLoader(app).run()
    }

    private companion object {
        const val API = "https://ws75.aptoide.com/api/7"
        const val SEARCH_LIMIT = 30
        const val TRUSTED = "TRUSTED"
    }
}
