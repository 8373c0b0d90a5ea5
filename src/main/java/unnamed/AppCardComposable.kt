/*
 * Renders one app's hero card as a composable lambda. It derives install and progress flags from
 * the install state. It builds up to four headline stats, taking review metadata first and falling
 * back to repository statistics. It then hands those stats to AnimationSpecs.layout, together with
 * header actions built by AppCardHeader and a footer built by PurchaseButtonContent, which reuse
 * the same inputs.
 */
package unnamed

import kotlin.collections.buildList

internal class AppCardComposable(
    private val app: InstallState,
    private val isExpanded: Boolean,
    private val reviewSummary: AppListingMeta?,
    private val appStats: GitHubRepo,
    private val onAction: () -> Unit,
    private val paidItem: PaidItem,
    private val listener: NavItem,
    private val showDetails: Boolean,
    private val showIcon: Boolean,
    private val onDetails: () -> Unit,
    private val onMore: () -> Unit,
    private val onCancel: () -> Unit,
    private val onAction2: () -> Unit,
    private val contentState: vn2,
    private val contentScrollState: vn2,
    private val dialogState: vn2
) : (n62, ch1, Int) -> Unit {

    override fun invoke(receiver: n62, composer: ch1, changed: Int) {
        // Runs the body only when the composer asks for it, otherwise skips the group
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            // True only when an APK asset exists and AppFormat accepts it as installable.
            val hasInstallableAsset = app.apkAsset != null && AppFormat.isInstallable(app.apkAsset)
            // An active download or a running verification both count as an operation in progress.
            val isOperationInProgress = app.downloadProgress != null || app.isVerifying
            val canOpen = app.isInstalled && app.apkAsset != null
            val loadingFillBrush = qx3.e(lj2.c, 1.0f)

            // A review rating of zero or less counts as absent, so the repository rating is used
            // instead; for example, a review rating of 0.0 with a repository rating of 4.2 shows
            // 4.2.
            val reviewRating = (reviewSummary?.rating)?.let { if (it > 0f) it else null }
            val rating = reviewRating ?: appStats.rating
            // The count comes from the same source as the rating, so a review rating is never
            // paired with the repository's count.
            val ratingCount = if (reviewRating != null) reviewSummary?.ratingCount ?: 0L else appStats.ratingCount
            val downloadsText = (reviewSummary?.downloadsText)?.let { it.ifBlank { null } }
            val downloadCount = appStats.downloads.let { if (it > 0L) it else null }
            val assetSize = app.apkAsset?.size ?: 0L
            val releaseVersion = app.release?.version?.ifBlank { null }

            val stats = buildList {
                if (rating > 0f) {
                    // Locale.US keeps a dot as the decimal separator on every device; with no
                    // counted ratings, the label reads Rated.
                    add(HeroStat(String.format(java.util.Locale.US, "%.1f", rating), if (ratingCount > 0L) "${NumberFormatter.formatDownloads(ratingCount.toInt())} reviews" else "Rated", accent = true))
                }
                // Only one download figure is added: the review text first, then a positive
                // download count, then stars.
                if (downloadsText != null) {
                    add(HeroStat(downloadsText, "Downloads"))
                } else if (downloadCount != null) {
                    add(HeroStat(NumberFormatter.formatCompactCount(downloadCount), "Downloads"))
                } else if (appStats.stargazersCount > 0) {
                    add(HeroStat(NumberFormatter.formatDownloads(appStats.stargazersCount), "Stars"))
                }
                if (assetSize > 0L) {
                    add(HeroStat(NumberFormatter.formatFileSize(assetSize), "Size"))
                }
                // The content rating shows only when there is no nonblank release version and
                // review metadata exists.
                if (releaseVersion != null) {
                    add(HeroStat(releaseVersion, "Version"))
                } else if (reviewSummary != null) {
                    reviewSummary.contentRating?.ifBlank { null }?.let { add(HeroStat(it, "Rated for")) }
                }
            }

            // The developer label falls back to "@" plus the owner login when the review developer
            // is missing or blank.
            AnimationSpecs.layout(
                appDisplayName = AppFormat.appTitle(appStats),
                statusLabelText = AppFormat.appSubtitle(appStats),
                developerLabel = reviewSummary?.developer?.ifBlank { null } ?: ("@" + appStats.owner.login),
                stats = stats,
                categoryContent = null,
                headerExtraInfoContent = onAction,
                headerActionsContent = i54.J0(-965240398, AppCardHeader(app, paidItem, listener, showDetails), composer),
                footerContent = i54.J0(764412817, PurchaseButtonContent(paidItem, app, showDetails, showIcon, onDetails, loadingFillBrush, isOperationInProgress, onMore, canOpen, onCancel, isExpanded, onAction2, hasInstallableAsset, contentState, contentScrollState, dialogState), composer),
                composer = composer,
                changed = 14155776,
            )
        } else {
            composer.U()
        }
    }
}
