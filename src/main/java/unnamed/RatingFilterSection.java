/*
 * Renders a search filter panel inside a column. It shows toggle rows for installed-only,
 * has-APK-only and works-on-device, a minimum-stars list, a content-rating list, and a reset row
 * only when $MAX is positive. Each row's click action is remembered in the Composer and rebuilt
 * only when onChange, the filter or the row's own key changes. A row gets a check as its trailing
 * content when the filter matches it. Compose calls invoke with the ColumnScope receiver, the
 * Composer and the changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RatingFilterSection implements Function3 {
    public final Function1 $onChange;
    public final SearchFilters $filter;
    /**
     * Used only in a positive test, which decides whether the divider and reset row are shown.
     */
    public final int $MAX;

    public RatingFilterSection(Function1 function1, SearchFilters searchFilters, int i) {
        this.$onChange = function1;
        this.$filter = searchFilters;
        this.$MAX = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // getClass is called only for its null check on the receiver.
        columnScope.getClass();
        // Flag tests go to shouldExecute; on false, skipToGroupEnd keeps the previous output and
        // none of the rows below run.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ComposableSingletons.INSTANCE.getClass();
            Function2 installedOnlyTitle = ComposableSingletons.installedOnlyTitle();
            Function1 function1 = this.$onChange;
            boolean onChangeChanged = composer.changed(function1);
            SearchFilters searchFilters = this.$filter;
            // Using | instead of || makes both changed calls run on every pass, so the Composer's
            // slot sequence stays the same each time.
            boolean invalid = onChangeChanged | composer.changed(searchFilters);
            Object obj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the remembered slot holds the Composer's empty marker, so the
            // action is built then, or whenever onChange or the filter changed.
            if (invalid || obj == empty) {
                // The trailing integer tells this action apart from the ones built below with 1
                // and 2 for the other toggles.
                obj = new RatingFilterAction(function1, searchFilters, 0);
                composer.updateRememberedValue(obj);
            }
            // The check is passed as trailing content only when installed-only is set; null leaves
            // that slot empty.
            SettingsRow.render(installedOnlyTitle, (Function0) obj, null, null, searchFilters.getInstalledOnly() ? ComposableSingletons.installedOnlyCheck() : null, false, null, null, composer, 6, 492);
            Function2 hasApkOnlyTitle = ComposableSingletons.hasApkOnlyTitle();
            boolean invalid2 = composer.changed(function1) | composer.changed(searchFilters);
            Object obj2 = composer.rememberedValue();
            if (invalid2 || obj2 == empty) {
                obj2 = new RatingFilterAction(function1, searchFilters, 1);
                composer.updateRememberedValue(obj2);
            }
            SettingsRow.render(hasApkOnlyTitle, (Function0) obj2, null, null, searchFilters.getHasApkOnly() ? ComposableSingletons.hasApkOnlyCheck() : null, false, null, null, composer, 6, 492);
            Widgets.divider(null, 0.0f, 0L, composer, 0, 7);
            TextStyle starsStyle = SharedHelpers.getCurrentTextScale(composer).getLabelSmall();
            long colorOnSurface = ColorValues.onSurface(SharedHelpers.getCurrentColors(composer));
            Modifier modifier = Modifier.Companion;
            // Draws a small label header in the onSurface color above the star thresholds.
            TextContent.render("Minimum stars", HashHelper.padding(modifier, 12.0f, 8.0f, 0.0f, 0.0f, 12), colorOnSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, starsStyle, composer, 54, 0, 131064);
            // The star rows sit inside a replace group with a fixed key, which endReplaceGroup
            // closes after the loop.
            composer.startReplaceGroup(-1124903556);
            // Offers the four fixed star thresholds 0, 100, 1000 and 10000, one row each.
            Iterator iterator = CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(100), Integer.valueOf(1000), Integer.valueOf(10000)}).iterator();
            while (iterator.hasNext()) {
                int minStars = ((Number) iterator.next()).intValue();
                ComposableLambda starsLabel = ContentLayout.composableLambda(282474097, new MinStarsLabel(minStars, 3, (byte) 0), composer);
                // minStars is included, so each row's remembered action stays bound to its own
                // threshold, not to a neighbour's.
                boolean invalid3 = composer.changed(function1) | composer.changed(searchFilters) | composer.changed(minStars);
                Object rememberedValue = composer.rememberedValue();
                if (invalid3 || rememberedValue == empty) {
                    rememberedValue = new MinStarsAction(minStars, 0, function1, searchFilters);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onStarsClick = (Function0) rememberedValue;
                Function2 trailing;
                // Because the thresholds are distinct, at most one star row shows the check; none
                // does when the filter's minimum is not one of the four.
                if (searchFilters.getMinStars() == minStars) {
                    ComposableSingletons.INSTANCE.getClass();
                    trailing = ComposableSingletons.selectedStarsCheck();
                } else {
                    trailing = null;
                }
                SettingsRow.render(starsLabel, onStarsClick, null, null, trailing, false, null, null, composer, 6, 492);
            }
            composer.endReplaceGroup();
            Widgets.divider(null, 0.0f, 0L, composer, 0, 7);
            ComposableSingletons.INSTANCE.getClass();
            Function2 worksOnDeviceTitle = ComposableSingletons.worksOnDeviceTitle();
            boolean invalid4 = composer.changed(function1) | composer.changed(searchFilters);
            Object obj3 = composer.rememberedValue();
            if (invalid4 || obj3 == empty) {
                obj3 = new RatingFilterAction(function1, searchFilters, 2);
                composer.updateRememberedValue(obj3);
            }
            SettingsRow.render(worksOnDeviceTitle, (Function0) obj3, null, null, searchFilters.getWorksOnDevice() ? ComposableSingletons.worksOnDeviceCheck() : null, false, null, null, composer, 6, 492);
            Widgets.divider(null, 0.0f, 0L, composer, 0, 7);
            TextStyle ratingStyle = SharedHelpers.getCurrentTextScale(composer).getLabelSmall();
            long colorOnSurface$3 = ColorValues.onSurface(SharedHelpers.getCurrentColors(composer));
            TextContent.render("Content rating", HashHelper.padding(modifier, 12.0f, 8.0f, 0.0f, 0.0f, 12), colorOnSurface$3, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ratingStyle, composer, 54, 0, 131064);
            composer.startReplaceGroup(-1124847387);
            // The null rating forms the 'Any rating' row, and it matches when getContentClass
            // returns null.
            for (Pair pair : CollectionsKt.listOf(new Pair[]{TuplesKt.to(null, "Any rating"), TuplesKt.to(ContentRating.EVERYONE, "Everyone"), TuplesKt.to(ContentRating.TEEN, "Teen"), TuplesKt.to(ContentRating.MATURE, "Mature"), TuplesKt.to(ContentRating.ADULTS, "Adults only")})) {
                ContentRating rating = (ContentRating) pair.component1();
                String label = (String) pair.component2();
                ComposableLambda ratingLabel = ContentLayout.composableLambda(1964735945, new RowTitle(label), composer);
                // Enum ratings are keyed by ordinal and the null row by -1, so each row gives
                // changed a distinct int.
                boolean invalid5 = composer.changed(function1) | composer.changed(searchFilters) | composer.changed(rating == null ? -1 : rating.ordinal());
                Object obj4 = composer.rememberedValue();
                if (invalid5 || obj4 == empty) {
                    obj4 = new ContentRatingAction(function1, searchFilters, rating);
                    composer.updateRememberedValue(obj4);
                }
                Function0 onRatingClick = (Function0) obj4;
                Function2 trailing;
                if (searchFilters.getContentClass() == rating) {
                    ComposableSingletons.INSTANCE.getClass();
                    trailing = ComposableSingletons.selectedRatingCheck();
                } else {
                    trailing = null;
                }
                SettingsRow.render(ratingLabel, onRatingClick, null, null, trailing, false, null, null, composer, 6, 492);
            }
            composer.endReplaceGroup();
            // Each branch opens a replace group with its own key, and the single endReplaceGroup
            // closes whichever one was opened, so crossing zero swaps the reset row in or out in a
            // separate group.
            if (this.$MAX > 0) {
                composer.startReplaceGroup(-510055397);
                Widgets.divider(null, 0.0f, 0L, composer, 0, 7);
                ComposableSingletons.INSTANCE.getClass();
                Function2 resetTitle = ComposableSingletons.resetTitle();
                // The reset action captures only onChange, so the filter is not checked here.
                boolean invalid6 = composer.changed(function1);
                Object obj5 = composer.rememberedValue();
                if (invalid6 || obj5 == empty) {
                    obj5 = new DispatchAction(5, function1);
                    composer.updateRememberedValue(obj5);
                }
                SettingsRow.render(resetTitle, (Function0) obj5, null, null, null, false, null, null, composer, 6, 508);
            } else {
                composer.startReplaceGroup(-534962471);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
