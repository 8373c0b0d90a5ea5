/*
 * Turns Zealot index JSON text into entries and maps each entry onto the GitHubRepo model, tagged
 * with DistributionChannel.ZEALOT. parseItems never throws and returns an empty list on any
 * failure. buildAppInfo fills the fields from the entry's first version and its listing, falling
 * back to slugs, defaults or nulls when values are blank. It also merges named and anonymous
 * reviews into one sorted, capped list.
 */
package unnamed

import com.google.gson.Gson
import kotlin.math.abs

// Maps Zealot index entries to GitHubRepo items
object ZealotMapper {
    /**
     * Added to every Zealot ID, so a numeric id "42" becomes 10_000_000_042.
     */
    const val ZEALOT_ID_OFFSET = 10_000_000_000L

    // Parses the raw JSON string into a list of ZealotEntry; empty when it cannot be parsed
    fun parseItems(jsonText: String): List<ZealotEntry> {
        // A null parse result or a missing apps list also gives an empty list.
        return try {
            Gson().fromJson(jsonText, ZealotIndex::class.java)?.apps ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun buildAppInfo(item: ZealotEntry): GitHubRepo {
        // Only the first listed version feeds apkUrl, cdnVersion, the hashes and the delta
        // patches. With no versions, these become empty or null.
        val version = item.versions.firstOrNull()

        // numeric ID (or the hash of the ID text) shifted by ZEALOT_ID_OFFSET
        val stableId  = (item.id.toLongOrNull() ?: abs(item.id.hashCode()).toLong()) + ZEALOT_ID_OFFSET
        val safeName  = item.listing.title.ifBlank { item.slug }
        // A blank or missing package name falls back to the slug here, while packageName below
        // stays null in that case.
        val pkgName   = item.package_name?.takeIf { it.isNotBlank() } ?: item.slug
        val safeDesc  = item.listing.description?.trim()?.ifEmpty { null }
            ?: item.summary?.trim()?.ifEmpty { null }
        // Prefers the source link, then the site link, and uses an empty string when both are
        // blank.
        val ghUrl     = item.links.source?.takeIf { it.isNotBlank() }
            ?: item.links.site?.takeIf { it.isNotBlank() }
            ?: ""
        val pubName   = item.publisher.name.ifBlank { "zealot" }
        val pub       = Publisher(login = pubName, avatarUrl = item.listing.icon.url.orEmpty())

        // Named reviews need a rating in 1..5, and anonymous ones also need a non-blank
        // created_at. The merged list is ordered by ReviewOrder, cut to 50 items, and becomes null
        // when empty.
        val zealotSidecarReviews = buildList {
            item.reviews.orEmpty().forEach { r ->
                val stars = r.rating?.takeIf { it in 1..5 } ?: return@forEach
                // A missing comment date leaves an empty sort key, but the review is still kept.
                val sortKey = r.commented_on.orEmpty()
                add(
                    DatedItem(
                        date = sortKey,
                        item =
                            ReviewItem(
                                author = r.author_name.orEmpty().trim(),
                                rating = stars,
                                body = r.body.orEmpty().trim(),
                                helpful = (r.helpful_count ?: 0).coerceAtLeast(0),
                                date = r.commented_on.orEmpty(),
                                devReply = r.developer_reply?.trim()?.ifEmpty { null },
                            ),
                    ),
                )
            }
            // Anonymous reviews have no author, and a version code of "123" is shown as "build
            // 123".
            item.anonymous_reviews.orEmpty().forEach { a ->
                val stars = a.rating?.takeIf { it in 1..5 } ?: return@forEach
                val sortKey = a.created_at?.takeIf { it.isNotBlank() } ?: return@forEach
                add(
                    DatedItem(
                        date = sortKey,
                        item =
                            ReviewItem(
                                author = "",
                                rating = stars,
                                body = a.body.orEmpty().trim(),
                                helpful = (a.helpful_count ?: 0).coerceAtLeast(0),
                                version =
                                    a.version_code?.trim()?.ifEmpty { null }?.let { "build $it" }.orEmpty(),
                                date = sortKey,
                                verifiedInstall = a.verified_install == true,
                            ),
                    ),
                )
            }
        }.sortedWith(ReviewOrder()).take(50).map { it.item }.ifEmpty { null }

        // Missing or non-positive stats become zero; for example, an average of 0 or -1 yields 0f.
        val avgRating = item.base_stats?.rating?.average?.toFloat()?.takeIf { it > 0f } ?: 0f
        val totalStars = item.base_stats?.rating?.count?.takeIf { it > 0L } ?: 0L
        val totalInstalls = item.base_stats?.downloads?.takeIf { it > 0L } ?: 0L
        // Non-https URLs are dropped before the cap, so up to eight https screenshots remain.
        val previewShots =
            item.listing.screenshots.mapNotNull { it.url?.takeIf { u -> u.startsWith("https://", ignoreCase = true) } }
                .take(8)

        // Star and fork counts are fixed at 0, and language is fixed at null.
        return GitHubRepo(
            id                 = stableId,
            name               = safeName,
            full_name          = pkgName,
            description        = safeDesc,
            stargazers_count   = 0,
            forks_count        = 0,
            html_url           = ghUrl,
            owner              = pub,
            language           = null,
            updated_at         = item.updated_at,
            source             = DistributionChannel.ZEALOT,
            apkUrl             = version?.download_url.orEmpty(),
            cdnVersion         = version?.version_name.orEmpty(),
            claimedSha256      = version?.sha256,
            claimedSigningFingerprint = version?.signing_fingerprint,
            deltaPatches =
                version?.delta_patches?.mapNotNull { p ->
                    val from = p.from_version_code?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    // A patch is kept only if it has a non-blank from_version_code and an https
                    // download URL, matched case-insensitively. An empty result list becomes null.
                    val url =
                        p.download_url?.takeIf {
                            it.startsWith("https://", ignoreCase = true)
                        } ?: return@mapNotNull null
                    DeltaPatch(
                        fromVersionCode = from,
                        downloadUrl = url,
                        size = p.size,
                        sha256 = p.sha256,
                        fromSha256 = p.from_sha256,
                        toSha256 = p.to_sha256,
                        format = p.format,
                    )
                }?.ifEmpty { null },
            zealotReviews      = zealotSidecarReviews,
            rating             = avgRating,
            ratingCount        = totalStars,
            downloads          = totalInstalls,
            screenshots        = previewShots,
            packageName        = item.package_name?.takeIf { it.isNotBlank() },
            category           = item.category?.trim()?.takeIf { it.isNotEmpty() },
            originTenantId     = item.tenant_id,
        )
    }
}
