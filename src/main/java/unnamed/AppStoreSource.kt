package unnamed

/** A store the app reads apps from (Aptoide's is the one in the tree); its apps are AppItems. */
interface AppStoreSource {
    /** The store's featured apps. */
    suspend fun getFeatured(): List<AppItem>

    /** [app] with what the store knows of it added, or null. */
    suspend fun search(app: AppItem): AppItem?
}

/**
 * A store's app as one entry of the result list (GitHubRepo's shape). It has no numeric id: a
 * negative one is derived from its "<source>:<package>" id, apart from the forges' positive ids.
 */
fun AppItem.toDomain() = GitHubRepo(
    id = -1L - (id.hashCode().toLong() and 0xFFFFFFFFL),
    name = name,
    full_name = packageName ?: id,
    description = description ?: tagline,
    owner = Publisher(login = developer.orEmpty(), avatarUrl = iconUrl),
    source = source,
    apkUrl = downloadUrl.orEmpty(),
    cdnVersion = versionName.orEmpty(),
    packageId = packageName.orEmpty(),
    apkSize = sizeBytes ?: 0L,
    rating = rating.toFloat(),
    ratingCount = ratings.toLong(),
    screenshots = screenshots.ifEmpty { null },
    downloads = downloads,
    packageName = packageName,
)
