package unnamed

/**
 * GitHubRepo — a repository entry with its release, rating and integrity data.
 */
data class GitHubRepo(
	val id: Long = 0,
	val name: String = "",
	val full_name: String = "",
	val description: String? = null,
	val stargazers_count: Int = 0,
	val forks_count: Int = 0,
	val html_url: String = "",
	val owner: Publisher = Publisher(),
	val language: String? = null,
	val updated_at: String = "",
	val source: DistributionChannel? = DistributionChannel.GITHUB,
	val apkUrl: String = "",
	val cdnVersion: String = "",
	val sourceCodeUrl: String = "",
	val packageId: String = "",
	val apkSize: Long = 0,
	val contentRating: String? = null,
	val rating: Float = 0f,
	val ratingCount: Long = 0,
	val screenshots: List<String>? = null,

	// Minimum Android API level; 0 when not declared.
	val minSdk: Int = 0,

	// Claimed SHA-256 and signing certificate fingerprint of the release;
	// null when the claim is absent.
	val claimedSha256: String? = null,
	val claimedSigningFingerprint: String? = null,
	val deltaPatches: List<DeltaPatch>? = null,
	val zealotReviews: List<ReviewItem>? = null,
	val category: String? = null,
	val downloads: Long = 0,
	val packageName: String? = null,

	// Other sources merged into this entry.
	val mergedSources: List<GitHubRepo>? = null,
	val originTenantId: String? = null,
)
