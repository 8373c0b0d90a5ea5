package unnamed

import com.google.gson.Gson
import kotlin.math.abs

// Maps Zealot index entries to GitHubRepo items
object ZealotMapper {
    /**
     * Added to every Zealot id in buildAppInfo, e.g. id "42" becomes 10_000_000_042.
     */
    const val ZEALOT_ID_OFFSET = 10_000_000_000L

    // Parses the raw JSON string into a list of AppDetails; empty when it cannot be parsed
    fun parseItems(jsonText: String): List<AppDetails> {
        return try {
            // Gson returns null for empty input, which also yields an empty list.
            Gson().fromJson(jsonText, ZealotIndex::class.java)?.apps ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun buildAppInfo(item: AppDetails): GitHubRepo {
        // Only the first version is used; with no versions, download URL and version name become
        // empty strings.
        val version = item.versions.firstOrNull()

        // numeric ID (or the hash of the ID text) shifted by ZEALOT_ID_OFFSET
        val stableId  = (item.id.toLongOrNull() ?: abs(item.id.hashCode()).toLong()) + ZEALOT_ID_OFFSET
        // A blank listing name falls back to the slug.
        val safeName  = item.listing.name.ifBlank { item.slug }
        val pkgName   = item.packageName?.takeIf { it.isNotBlank() } ?: item.slug
        val safeDesc  = item.listing.description?.trim()?.ifEmpty { null }
            ?: item.summary?.trim()?.ifEmpty { null }
        // The repo link wins over the site link; with neither, the URL is an empty string.
        val ghUrl     = item.links.repo?.takeIf { it.isNotBlank() }
            ?: item.links.site?.takeIf { it.isNotBlank() }
            ?: ""
        // A blank publisher name is shown as "zealot".
        val pubName   = item.publisher.name.ifBlank { "zealot" }
        val pub       = Publisher(login = pubName, avatarUrl = item.listing.links.homepage.orEmpty())

        // Named and anonymous reviews are merged, sorted with ReviewOrder, capped at 50, and null
        // when none remain. A missing rating or one outside 1..5 drops the review.
        val zealotSidecarReviews = buildList {
            item.reviews.orEmpty().forEach { r ->
                val stars = r.rating?.takeIf { it in 1..5 } ?: return@forEach
                // Named reviews without a date are kept with an empty sort key.
                val sortKey = r.commentedOn.orEmpty()
                add(
                    DatedItem(
                        sortKey = sortKey,
                        item =
                            ReviewItem(
                                author = r.authorName.orEmpty().trim(),
                                rating = stars,
                                text = r.body.orEmpty().trim(),
                                helpfulCount = (r.helpfulCount ?: 0).coerceAtLeast(0),
                                dateText = r.commentedOn.orEmpty(),
                                developerReply = r.developerReply?.trim()?.ifEmpty { null },
                            ),
                    ),
                )
            }
            item.anonymousReviews.orEmpty().forEach { a ->
                val stars = a.rating?.takeIf { it in 1..5 } ?: return@forEach
                // Anonymous reviews without a creation date are dropped, since that date is their
                // sort key and date text.
                val sortKey = a.createdAt?.takeIf { it.isNotBlank() } ?: return@forEach
                add(
                    DatedItem(
                        sortKey = sortKey,
                        item =
                            ReviewItem(
                                author = "",
                                rating = stars,
                                text = a.body.orEmpty().trim(),
                                helpfulCount = (a.helpfulCount ?: 0).coerceAtLeast(0),
                                versionText =
                                    a.versionCode?.trim()?.ifEmpty { null }?.let { "build $it" }.orEmpty(),
                                dateText = sortKey,
                                trustedSourceMode = a.verifiedInstall == true,
                            ),
                    ),
                )
            }
        }.sortedWith(ReviewOrder()).take(50).map { it.item }.ifEmpty { null }

        // Missing or non-positive stats all become zero.
        val avgRating = item.baseStats?.rating?.average?.toFloat()?.takeIf { it > 0f } ?: 0f
        val totalStars = item.baseStats?.rating?.count?.takeIf { it > 0L } ?: 0L
        val totalInstalls = item.baseStats?.downloads?.takeIf { it > 0L } ?: 0L
        // Only https screenshot URLs are kept, at most 8.
        val previewShots =
            item.listing.screenshots.mapNotNull { it.url?.takeIf { u -> u.startsWith("https://", ignoreCase = true) } }
                .take(8)

        return GitHubRepo(
            id                 = stableId,
            name               = safeName,
            fullName           = pkgName,
            description        = safeDesc,
            stargazersCount    = 0,
            forksCount         = 0,
            htmlUrl            = ghUrl,
            owner              = pub,
            language           = null,
            updatedAt          = item.updatedAt,
            sourceType         = DistributionChannel.ZEALOT,
            directDownloadUrl  = version?.downloadUrl.orEmpty(),
            versionName        = version?.versionName.orEmpty(),
            zealotFeedChecksum = version?.sha256,
            zealotSigningFingerprint = version?.signingFingerprint,
            zealotDeltaPatches =
                version?.deltaPatches?.mapNotNull { p ->
                    val from = p.fromVersionCode?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    // A patch needs a non-blank source version code and an https URL, or it is
                    // skipped. An empty patch list becomes null.
                    val url =
                        p.downloadUrl?.takeIf {
                            it.startsWith("https://", ignoreCase = true)
                        } ?: return@mapNotNull null
                    DeltaPatch(
                        fromVersionCode = from,
                        downloadUrl = url,
                        size = p.size,
                        sha256 = p.sha256,
                        fromSha256 = p.fromSha256,
                        toSha256 = p.toSha256,
                        format = p.format,
                    )
                }?.ifEmpty { null },
            zealotSidecarReviews = zealotSidecarReviews,
            averageStars       = avgRating,
            totalIndexedStars  = totalStars,
            totalInstalls      = totalInstalls,
            galleryImageUrls   = previewShots,
            zealotPackageId    = item.packageName?.takeIf { it.isNotBlank() },
            zealotCategory     = item.category?.trim()?.takeIf { it.isNotEmpty() },
            zealotTenantId     = item.tenantId,
        )
    }
}
