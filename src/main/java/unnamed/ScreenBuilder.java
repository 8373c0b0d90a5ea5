/*
 * Fills an item list for a repository screen. invoke receives an ItemListBuilder and emits each
 * section as a ComposableContent that wraps a section object built from the captured fields. Five
 * sections are emitted on every call: the app card, the actions, the screenshots, the listing-meta
 * renderer and the repo renderer. The others depend on whether lists are empty, whether strings
 * are null or blank, and what installState reports. The constructor only stores values, so every
 * decision is made again on each invoke from the current installState getters.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Implements Function1 so it can be handed over as a list-building block; all captured state is
 * final and is read only inside invoke.
 */
public final class ScreenBuilder implements Function1 {
    /**
     * items, secondaryItems and extraItems are used without null checks, so they must be non-null;
     * an empty list only suppresses its section.
     */
    public final List items;
    public final String header;
    public final List secondaryItems;
    public final GitHubRepo repo;
    /**
     * url wins whenever it is non-null, even when it is blank, in which case fallbackUrl is
     * ignored.
     */
    public final String url;
    public final String fallbackUrl;
    public final String extraUrl;
    /**
     * Consulted for most of the optional sections. getReleases() must return a non-null list,
     * because size() and isEmpty() are called on it directly.
     */
    public final InstallState installState;
    public final List extraItems;
    public final boolean showDetails;
    public final AppListingMeta listingMeta;
    public final Function0 onDetails;
    public final PaidItem paidItem;
    /**
     * Shared by many sections, including the app card, the source, actions, repo and review
     * sections.
     */
    public final NavItem navItem;
    public final boolean expandable;
    public final boolean dismissible;
    public final Function0 onMore;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onShare;
    public final StateHolder contentState;
    public final StateHolder contentScrollState;
    public final StateHolder dialogState;
    public final Context context;
    public final StateHolder selectionState;
    public final ScreenState screenState;
    public final boolean showTitle;
    public final Function0 onOpenDeveloper;
    public final StateHolder developerState;
    public final UiState uiState;
    public final String author;
    public final boolean verified;
    public final Function0 onAuthor;
    public final Function0 onVerify;
    public final boolean compact;
    public final Function1 onSort;
    public final Function1 onFilter;
    public final Function0 onOpenReadme;
    public final Function0 onOpenSource;
    public final Function1 onSelectTab;
    public final Function0 onRefresh;
    public final Function0 onReport;
    public final boolean showRating;
    public final boolean showScreenshots;
    public final Function1 onScreenshot;
    public final boolean showSeeAll;
    public final Function0 onSeeAll;
    public final List reviews;
    public final Function1 onReview;
    public final StateHolder reviewsState;

    public ScreenBuilder(List items, String header, List secondaryItems,
                         GitHubRepo repo, String url, String fallbackUrl,
                         String extraUrl, InstallState installState, List extraItems,
                         boolean showDetails, AppListingMeta listingMeta, Function0 onDetails,
                         PaidItem paidItem, NavItem navItem, boolean expandable,
                         boolean dismissible, Function0 onMore, Function0 onCancel,
                         Function0 onRetry, Function0 onShare, StateHolder contentState,
                         StateHolder contentScrollState, StateHolder dialogState,
                         Context context, StateHolder selectionState, ScreenState screenState,
                         boolean showTitle, Function0 onOpenDeveloper,
                         StateHolder developerState, UiState uiState,
                         String author, boolean verified, Function0 onAuthor,
                         Function0 onVerify, boolean compact, Function1 onSort,
                         Function1 onFilter, Function0 onOpenReadme,
                         Function0 onOpenSource, Function1 onSelectTab,
                         Function0 onRefresh, Function0 onReport,
                         boolean showRating, boolean showScreenshots,
                         Function1 onScreenshot, boolean showSeeAll,
                         Function0 onSeeAll, List reviews,
                         Function1 onReview, StateHolder reviewsState) {
        this.items = items;
        this.header = header;
        this.secondaryItems = secondaryItems;
        this.repo = repo;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.extraUrl = extraUrl;
        this.installState = installState;
        this.extraItems = extraItems;
        this.showDetails = showDetails;
        this.listingMeta = listingMeta;
        this.onDetails = onDetails;
        this.paidItem = paidItem;
        this.navItem = navItem;
        this.expandable = expandable;
        this.dismissible = dismissible;
        this.onMore = onMore;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onShare = onShare;
        this.contentState = contentState;
        this.contentScrollState = contentScrollState;
        this.dialogState = dialogState;
        this.context = context;
        this.selectionState = selectionState;
        this.screenState = screenState;
        this.showTitle = showTitle;
        this.onOpenDeveloper = onOpenDeveloper;
        this.developerState = developerState;
        this.uiState = uiState;
        this.author = author;
        this.verified = verified;
        this.onAuthor = onAuthor;
        this.onVerify = onVerify;
        this.compact = compact;
        this.onSort = onSort;
        this.onFilter = onFilter;
        this.onOpenReadme = onOpenReadme;
        this.onOpenSource = onOpenSource;
        this.onSelectTab = onSelectTab;
        this.onRefresh = onRefresh;
        this.onReport = onReport;
        this.showRating = showRating;
        this.showScreenshots = showScreenshots;
        this.onScreenshot = onScreenshot;
        this.showSeeAll = showSeeAll;
        this.onSeeAll = onSeeAll;
        this.reviews = reviews;
        this.onReview = onReview;
        this.reviewsState = reviewsState;
    }

    @Override
    public final Object invoke(Object scope) {
        ItemListBuilder g = (ItemListBuilder) scope;
        // getClass() makes a null scope fail with NullPointerException before any section is
        // emitted.
        g.getClass();
        AppCardComposable appCardComposable = new AppCardComposable(this.installState,
                        this.showDetails,
                        this.listingMeta,
                        this.repo,
                        this.onDetails,
                        this.paidItem,
                        this.navItem,
                        this.expandable,
                        this.dismissible,
                        this.onMore,
                        this.onCancel,
                        this.onRetry,
                        this.onShare,
                        this.contentState,
                        this.contentScrollState,
                        this.dialogState);
        // The app card is emitted first, with no condition.
        ItemListBuilder.emit(g, null, new ComposableContent(true, -1584775696, appCardComposable), 3);
        // Either source of content is enough: an empty items list with a non-null header still
        // emits this section, and only an empty list with a null header skips it.
        if (!this.items.isEmpty() || this.header != null) {
            ItemListBuilder.emit(g, null, new ComposableContent(true, -1255436875, new ComposeRenderer(this.items, this.header, context, 1)), 3);
        }
        // The selection section depends only on secondaryItems; navItem and selectionState are
        // passed along as they are.
        if (!this.secondaryItems.isEmpty()) {
            ItemListBuilder.emit(g, null, new ComposableContent(true, -414213922, new ComposeRenderer(this.navItem, this.secondaryItems, selectionState, 2)), 3);
        }

        String description = this.repo.getDescription();
        // Example: url null and fallbackUrl "x" give "x"; url "" gives "" even when fallbackUrl is
        // set.
        String linkUrl = this.url != null ? this.url : this.fallbackUrl;
        // Skipped only when all three are absent. The description counts as absent only when null
        // or zero-length, so a description of spaces still emits the section, whereas both URLs
        // are tested with isBlank. Example: description "", url null, fallbackUrl "  ", extraUrl
        // null skips it.
        if (!((description == null || description.length() == 0) && (linkUrl == null || StringsKt.isBlank(linkUrl)) && (this.extraUrl == null || StringsKt.isBlank(this.extraUrl)))) {
            SourceSection sourceSection = new SourceSection(this.navItem, this.screenState, this.extraUrl, this.repo, this.url, this.fallbackUrl, this.showTitle, this.onOpenDeveloper, this.developerState, this.uiState);
            ItemListBuilder.emit(g, null, new ComposableContent(true, 1969766973, sourceSection), 3);

        }

        // Any one of the three states is enough; a failed load with no release still emits this
        // section.
        if (this.installState.isLoadingRelease() || this.installState.getError() != null || this.installState.getRelease() != null) {
            ReleasesSection releasesSection = new ReleasesSection(this.installState, this.navItem, this.author, this.verified, this.onAuthor, this.onVerify);
            ItemListBuilder.emit(g, null, new ComposableContent(true, 58780572, releasesSection), 3);
        }

        Iterable assets;
        ReleaseInfo release = this.installState.getRelease();
        // A missing release and a release with no asset list both give an empty list, so the loops
        // below need no null checks.
        if (release == null || (assets = release.getAssets()) == null) {
            assets = CollectionsKt.emptyList();
        }

        // APK assets are listed before the others
        List apkAssets = new ArrayList();
        // Two passes over the same iterable keep the original order within each group; for
        // example, [x, y, z] where only y and z pass isApk becomes [y, z, x].
        for (Object asset : assets) {
            if (Mapper.isApk((ReleaseAsset2) asset)) {
                apkAssets.add(asset);
            }
        }

        List otherAssets = new ArrayList();
        for (Object asset : assets) {
            if (!Mapper.isApk((ReleaseAsset2) asset)) {
                otherAssets.add(asset);
            }
        }

        // plus builds a new list, apk assets first, and leaves both partial lists untouched.
        List allAssets = CollectionsKt.plus((Collection) apkAssets, (Iterable) otherAssets);

        // A second ReleasesSection, this one holding the ordered assets. One release with no
        // assets skips it, while two releases with no assets still emit it.
        if (this.installState.getReleases().size()>1 || !allAssets.isEmpty()) {
            ReleasesSection releasesSection = new ReleasesSection(this.installState,allAssets, this.compact, this.screenState, this.onSort, this.onFilter);
            ItemListBuilder.emit(g, null, new ComposableContent(true, -1852205829, releasesSection), 3);
        }

        // Actions, screenshots and the listing-meta renderer follow with no condition, in this
        // order.
        ActionSection actionSection = new ActionSection(this.installState, this.paidItem, this.onOpenReadme, this.onOpenSource, this.repo, this.uiState, this.onSelectTab, this.onRefresh, this.context, this.onReport, this.showRating, this.navItem);
        ItemListBuilder.emit(g, null, new ComposableContent(true, 918759001, actionSection), 3);
        ScreenshotsSection screenshotsSection = new ScreenshotsSection(this.showScreenshots, this.onScreenshot, this.showSeeAll, this.onSeeAll, this.installState);
        ItemListBuilder.emit(g, null, new ComposableContent(true, -992227400, screenshotsSection), 3);
        // reviews is passed whole, with no emptiness check, unlike extraItems below.
        ComposeRenderer composeRenderer = new ComposeRenderer(this.listingMeta, this.reviews, this.installState, 3);
        ItemListBuilder.emit(g, null, new ComposableContent(true, 1391753495, composeRenderer), 3);
        // The extra list is emitted only when it has entries; the constant 3 and onReview go to
        // ListSection unchanged.
        if (!this.extraItems.isEmpty()) {
            ListSection listSection = new ListSection(this.extraItems, 3, this.onReview);
            ItemListBuilder.emit(g, null, new ComposableContent(true, 531775066, listSection), 3);
        }

        // The repo renderer is emitted with no condition, after every optional list section.
        ComposeRenderer repoRenderer = new ComposeRenderer(this.navItem, this.repo, this.onDetails, 0);
        ItemListBuilder.emit(g, null, new ComposableContent(true, -519232906, repoRenderer), 3);
        // This section and the next two each appear only when their installState getter returns
        // non-null; each getter is called once and its result is reused.
        ProgressState installProgress = this.installState.getTrustScore();
        if (installProgress != null) {
            ComposeBlockLambda contentLambda = new ComposeBlockLambda(1, this.navItem, installProgress);
            ItemListBuilder.emit(g, null, new ComposableContent(true, -753322201, contentLambda), 3);
        }

        Export progress = this.installState.getVerification();
        if (progress != null) {
            ExportSection exportSection = new ExportSection(0, progress);
            ItemListBuilder.emit(g, null, new ComposableContent(true, -1325217811, exportSection), 3);
        }

        SmartInstallResult installLauncher = this.installState.getSmartInstall();
        if (installLauncher != null) {
            ContentLambda2 installerSupport = new ContentLambda2(installLauncher, this.compact, this.navItem);
            ItemListBuilder.emit(g, null, new ComposableContent(true, -1171260710, installerSupport), 3);
        }

        // Tested on the releases list being non-empty, so a single release already qualifies,
        // unlike the size() > 1 test above.
        if (!this.installState.getReleases().isEmpty()) {
            ReviewsSection installIntent = new ReviewsSection(this.navItem, this.reviewsState, 2);
            ItemListBuilder.emit(g, null, new ComposableContent(true, -1379211335, installIntent), 3);
        }

        // The result carries no data; the whole effect is what was emitted on g.
        return Unit.INSTANCE;
    }
}
