/*
 * Builds the home screen's lazy list: invoke receives a LazyListScope and adds keyed rows through
 * ListContentScope.item, each backed by a composable lambda that holds the fields it needs. The
 * constructor only stores the UI state, the category sections, the navigation object and the click
 * callbacks, and invoke reads them each time it runs. Every call adds the spacer and top bar
 * first. The state checks then either stop early or add the full feed: featured, recommended,
 * trending, collections, categories, newly launched, and then a source row or a load-more row.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the rows of the home list to a LazyListScope. The checks run in a fixed order, and
 * at most one of error, platform, loading or preload content is shown, each followed by an early
 * return.
 */
public final class HomeScreenContent implements Function1 {
    public final ScreenState screenState;
    public final UiState state;
    public final NavItem repository;
    public final com.renvilor.vyxelapps.AppViewModel navigation;
    public final Set installedIds;
    public final Function1 onAppClick;
    public final Function1 onAppSelected;
    public final Function0 onSearch;
    public final Function0 onOpenProfile;
    public final Function0 onSeeAll;
    /**
     * Read in list order, one row per element; each element is read as a HomeSection.
     */
    public final List categories;

    /**
     * The parameter order differs from the field order, so callers pass state first and
     * screenState last.
     */
    public HomeScreenContent(
            UiState state, List categories, NavItem repo,
            Function0 onSearch, Function0 onOpenProfile, com.renvilor.vyxelapps.AppViewModel navigation,
            Set installedIds, Function1 onAppClick, Function1 onAppSelected,
            Function0 onSeeAll, ScreenState screenState) {
        this.state = state;
        this.categories = categories;
        this.repository = repo;
        this.onSearch = onSearch;
        this.onOpenProfile = onOpenProfile;
        this.navigation = navigation;
        this.installedIds = installedIds;
        this.onAppClick = onAppClick;
        this.onAppSelected = onAppSelected;
        this.onSeeAll = onSeeAll;
        this.screenState = screenState;
    }

    /**
     * Always returns Unit.INSTANCE, whichever branch adds the rows.
     */
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, or the cast throws ClassCastException.
        LazyListScope scope = (LazyListScope) obj;

        // Item keys must be unique within the list, because Compose lazy lists reject duplicate
        // keys.
        ListContentScope.item(scope, "play_spacer", HomeComposables.spacer(), 2);

        // The top bar gets only the repository and the search and profile callbacks, so it renders
        // the same in every branch below.
        ListContentScope.item(scope, "play_topbar", ComposableLambdaKt.composableLambdaInstance(-2029803309, true, new HomeRenderer(
                repository,
                onSearch,
                onOpenProfile)), 2);

        // The error check runs before the platform check, so an error hides any platform grid.
        if (state.getError() != null) {
            ListContentScope.item(scope, "error", ComposableLambdaKt.composableLambdaInstance(1504369399, true, new HomeBlockLambda(
                    6,
                    state,
                    navigation)), 2);
            return Unit.INSTANCE;
        }

        // Any platform other than ALL replaces the whole feed. An empty platform list shows the
        // "plat_load" row, and a non-empty one shows a single grid row.
        if (state.getPlatform() != Platform.ALL) {
            if (state.getPlatformApps().isEmpty()) {
                ListContentScope.item(scope, "plat_load", HomeComposables.platformLoading(), 2);
            } else {
                ListContentScope.item(scope, "plat_grid", ComposableLambdaKt.composableLambdaInstance(-21378236, true, new HomeRenderer(
                        state,
                        installedIds,
                        onAppClick,
                        10)), 2);
            }
            return Unit.INSTANCE;
        }

        // The loading row appears only while loading with both home sections and zealot apps
        // empty. For example, with isLoading true and three home sections, control falls through
        // and shows the existing content.
        if (state.isLoading() && state.getHomeSections().isEmpty() && state.getZealotApps().isEmpty()) {
            ListContentScope.item(scope, "loading", HomeComposables.loading(), 2);
            return Unit.INSTANCE;
        }

        // Reached when not loading, or when loading but some home or zealot data exists. The
        // preload row appears only if all six lists are empty; this check reads getTrending, while
        // the trending row below tests getTrendingApps.
        if (state.getHomeSections().isEmpty()
                && state.getZealotApps().isEmpty()
                && state.getCatalogApps().isEmpty()
                && state.getPlayCatalogApps().isEmpty()
                && state.getPlayBrowseApps().isEmpty()
                && state.getTrending().isEmpty()) {
            ListContentScope.item(scope, "preload", HomeComposables.preload(), 2);
            return Unit.INSTANCE;
        }

        // From here on, the featured, recommended and collections rows are always added.
        ListContentScope.item(scope, "featured", ComposableLambdaKt.composableLambdaInstance(-1980916160, true, new ListContentLambda(
                state,
                onAppClick,
                0)), 2);

        // Recommended for you
        ListContentScope.item(scope, "play_recommended", ComposableLambdaKt.composableLambdaInstance(1114443895, true, new RecommendedContent(
                state,
                repository,
                installedIds,
                onAppClick,
                navigation)), 2);

        // Trending, shown only when there are trending apps
        if (!state.getTrendingApps().isEmpty()) {
            // SheetContent also receives onAppSelected, unlike the featured row.
            ListContentScope.item(scope, "trending", ComposableLambdaKt.composableLambdaInstance(-1251877221, true, new SheetContent(
                    state,
                    repository,
                    onAppClick,
                    onAppSelected)), 2);
        }

        // Collections
        ListContentScope.item(scope, "collections", ComposableLambdaKt.composableLambdaInstance(-950636168, true, new HomeRenderer(
                state,
                navigation,
                onSeeAll,
                11)), 2);

        // One row per category
        Iterator<HomeSection> iterator = categories.iterator();
        // Section keys must be distinct, because each one becomes part of an item key.
        while (iterator.hasNext()) {
            HomeSection sec = iterator.next();
            String catKey = sec.getKey();
            // A switch on a String throws NullPointerException for a null key. Known keys take
            // their labels from the repository getters; "travel-local" and any unlisted key fall
            // through to CategoryLabels.fromKey.
            String emptyMsg = switch (catKey) {
                case "health-fitness" -> repository.getCategoryHealthFitness();
                case "dev-tools" -> repository.getCategoryDevTools();
                case "art-design" -> repository.getCategoryArtDesign();
                case "food-drink" -> repository.getCategoryFoodDrink();
                case "social" -> repository.getCategorySocial();
                case "finance" -> repository.getCategoryFinance();
                case "education" -> repository.getCategoryEducation();
                case "news" -> repository.getCategoryNews();
                case "photo-video" -> repository.getCategoryPhotoVideo();
                case "games" -> repository.getCategoryGames();
                case "tools" -> repository.getCategoryTools();
                case "music-audio" -> repository.getCategoryMusicAudio();
                case "entertainment" -> repository.getCategoryEntertainment();
                case "productivity" -> repository.getCategoryProductivity();
                case "travel-local" -> CategoryLabels.fromKey("travel-local");
                default -> CategoryLabels.fromKey(catKey);
            };
            // For example, the key "games" gives the item key "cat_games". The prefix keeps
            // category keys apart from fixed keys such as "trending".
            ListContentScope.item(scope, Intrinsics.stringPlus("cat_", sec.getKey()), ComposableLambdaKt.composableLambdaInstance(2128485103, true, new CategoryRowContent(
                    state,
                    sec,
                    emptyMsg,
                    onAppClick,
                    navigation,
                    onSeeAll,
                    onAppSelected)), 2);
        }

        // Newly launched
        if (!state.getNewlyLaunched().isEmpty()) {
            // Added only when there are newly launched apps.
            ListContentScope.item(scope, "newly_launched", ComposableLambdaKt.composableLambdaInstance(
                    1641195026,
                    true,
                    new NewlyLaunchedContent(state, repository, installedIds, onAppSelected, onAppClick)), 2);
        }

        // A null source maps to -1 below, so it takes the default branch.
        DistributionChannel source = state.getSelectedSource();
        // The mapping array turns the enum ordinal into cases 1 to 6. The int passed to
        // SourceAppsContent does not match the case number: case 1 passes 5, and cases 2 to 6 pass
        // 0 to 4.
        switch (source == null ? -1 : HomeWhenMappings.$EnumSwitchMapping$2[source.ordinal()]) {
            case 1:
                ListContentScope.item(scope, "fdroid_apps", ComposableLambdaKt.composableLambdaInstance(
                        78083640,
                        true,
                        new SourceAppsContent(state, installedIds, onAppSelected, onAppClick, 5)), 2);
                break;
            case 2:
                ListContentScope.item(scope, "gitlab_apps", ComposableLambdaKt.composableLambdaInstance(
                        -504500575,
                        true,
                        new SourceAppsContent(state, installedIds, onAppSelected, onAppClick, 0)), 2);
                break;
            case 3:
                ListContentScope.item(scope, "codeberg_apps", ComposableLambdaKt.composableLambdaInstance(
                        -1905392064,
                        true,
                        new SourceAppsContent(state, installedIds, onAppSelected, onAppClick, 1)), 2);
                break;
            case 4:
                ListContentScope.item(scope, "flathub_apps", ComposableLambdaKt.composableLambdaInstance(
                        988683743,
                        true,
                        new SourceAppsContent(state, installedIds, onAppSelected, onAppClick, 2)), 2);
                break;
            case 5:
                ListContentScope.item(scope, "winget_apps", ComposableLambdaKt.composableLambdaInstance(
                        -412207746,
                        true,
                        new SourceAppsContent(state, installedIds, onAppSelected, onAppClick, 3)), 2);
                break;
            case 6:
                ListContentScope.item(scope, "izzy_apps", ComposableLambdaKt.composableLambdaInstance(
                        -1813099235,
                        true,
                        new SourceAppsContent(state, installedIds, onAppSelected, onAppClick, 4)), 2);
                break;
            default:
                // Only when no source case matched does the load-more row appear, and only while
                // more items are loading. A selected source therefore never shows it.
                if (state.isLoadingMore()) {
                    ListContentScope.item(scope, "load_more", ComposableLambdaKt.composableLambdaInstance(2017017052, true, new ScreenStateAction(3, screenState)), 2);
                }
                break;
        }

        // Every row from the full feed has now been added, and none were added after an early
        // return above.
        return Unit.INSTANCE;
    }
}
