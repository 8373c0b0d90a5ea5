package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.random.RandomKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Compose content lambda with two bodies chosen by variant: 0 animates the list's visibility, any
 * other value builds and shows the ordered repository list.
 */
public final class ListContentLambda implements Function3 {
    public final UiState uiState;
    public final Function1 onSelect;
    public final int variant;

    public ListContentLambda(UiState uiState, Function1 function1, int i) {
        this.variant = i;
        this.uiState = uiState;
        this.onSelect = function1;
    }

    /**
     * Only variant 0 reads the composer's changed flags; the other branch relies on its own
     * per-value change checks.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int i = this.variant;
        Object topRepo = null;
        Object empty = ComposerKeys.EMPTY;
        Function1 function1 = this.onSelect;
        UiState uiState = this.uiState;
        switch (i) {
            case 0: {
                LazyItemScope columnScope2 = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int i2 = (Integer) changedArg;
                columnScope2.getClass();
                // Skips the body when the changed flags show nothing relevant changed; the else
                // branch must then skip the group so slot positions stay aligned.
                if (composer.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                    // The list is shown only while no source is selected.
                    boolean visible = uiState.getSelectedSource() == null;
                    EnterTransition enter = TransitionDefaults.expandVertically(AnimationSpecs.tween(420, 0, null, 6), 14)
                            .plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(300, 80, null, 4), 2));
                    TweenSpec slideSpec = AnimationSpecs.tween(320, 0, null, 6);
                    // Remembered once, so the slide's offset function (up by a third of the height)
                    // keeps the same instance across recompositions.
                    Object offset = composer.rememberedValue();
                    if (offset == empty) {
                        offset = (Function1<Integer, Integer>) height -> -height / 3;
                        composer.updateRememberedValue(offset);
                    }
                    // The content is this same class with variant 1, so both branches share one
                    // uiState and onSelect.
                    VisibilityAnimations.animatedVisibility(visible, null, enter,
                            TransitionDefaults.slideOutVertically(slideSpec, (Function1) offset)
                                    .plus(TransitionDefaults.shrinkVertically(AnimationSpecs.tween(360, 0, null, 6), 14))
                                    .plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(260, 0, null, 6), 2)),
                            null, ContentLayout.composableLambda(1483224344, new ListContentLambda(uiState, function1, 1), composer),
                            composer, 200064, 18);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                AnimatedVisibilityScope itemScope = (AnimatedVisibilityScope) scope;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                itemScope.getClass();
                int seed = uiState.getShuffleSeed();
                List pinnedItems = uiState.getPinnedItems();
                List recentItems = uiState.getRecentItems();
                List items = uiState.getItems();
                List moreItems = uiState.getMoreItems();
                Map usageMap = uiState.getUsageCounts();
                // Every input the ordering reads is a key; leaving one out would keep a stale
                // order after it changes.
                boolean f = composer2.changed(seed) | composer2.changed(pinnedItems) | composer2.changed(recentItems)
                        | composer2.changed(items) | composer2.changed(moreItems) | composer2.changed(usageMap);
                Object ordered = composer2.rememberedValue();
                if (f || ordered == empty) {
                    // Only repositories that Mapper.resolve accepts join the shuffle; pinned items
                    // are never filtered.
                    Iterable iterable = CollectionsKt.plus(uiState.getItems(), uiState.getMoreItems());
                    ArrayList arrayList = new ArrayList();
                    for (Object next : iterable) {
                        if (Mapper.resolve((GitHubRepo) next) != null) {
                            arrayList.add(next);
                        }
                    }
                    // Seeded from the shuffle seed, so the same seed and inputs always give the
                    // same order across recompositions.
                    List list = CollectionsKt.shuffled(arrayList, RandomKt.Random((long) uiState.getShuffleSeed()));
                    List pinned = uiState.getPinnedItems();
                    Iterable recent = uiState.getRecentItems();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : recent) {
                        if (Mapper.resolve((GitHubRepo) next) != null) {
                            arrayList2.add(next);
                        }
                    }
                    // Priority order is pinned, then resolvable recents, then the shuffled rest;
                    // on duplicate ids the first occurrence wins.
                    Iterable combined = CollectionsKt.plus(CollectionsKt.plus(pinned, arrayList2), list);
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList3 = new ArrayList();
                    for (Object next : combined) {
                        if (hashSet.add(((GitHubRepo) next).getId())) {
                            arrayList3.add(next);
                        }
                    }
                    Map usageCounts = uiState.getUsageCounts();
                    usageCounts.getClass();
                    if (!arrayList3.isEmpty()) {
                        // coerceIn(0, 0, size) is always 0, so take is empty and rest is the whole
                        // deduplicated list.
                        List take = CollectionsKt.take(arrayList3, RangesKt.coerceIn(0, 0, arrayList3.size()));
                        List rest = CollectionsKt.drop(arrayList3, take.size());
                        // With no usage data or nothing left, the deduplicated order is kept as
                        // is.
                        if (!rest.isEmpty() && !usageCounts.isEmpty()) {
                            ArrayList usedRepos = new ArrayList();
                            Iterator it = rest.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                Integer num = (Integer) usageCounts.get(((GitHubRepo) next).getId());
                                // Missing or zero counts mean unused; only positive counts
                                // compete.
                                if ((num != null ? num.intValue() : 0) > 0) {
                                    usedRepos.add(next);
                                }
                            }
                            // Pick the most used repository among the remaining ones
                            Iterator it2 = usedRepos.iterator();
                            if (it2.hasNext()) {
                                topRepo = it2.next();
                                if (it2.hasNext()) {
                                    Integer num2 = (Integer) usageCounts.get(((GitHubRepo) topRepo).getId());
                                    int maxCount = num2 != null ? num2.intValue() : 0;
                                    do {
                                        Object next = it2.next();
                                        Integer num3 = (Integer) usageCounts.get(((GitHubRepo) next).getId());
                                        int count;
                                        if (num3 != null) {
                                            count = num3;
                                        } else {
                                            count = 0;
                                        }
                                        // Strict comparison keeps the earliest repository on ties;
                                        // with counts {a:2, b:5, c:5}, b wins.
                                        if (maxCount < count) {
                                            topRepo = next;
                                            maxCount = count;
                                        }
                                    } while (it2.hasNext());
                                }
                            }
                            GitHubRepo gitHubRepo = (GitHubRepo) topRepo;
                            // The top repository moves to the front only when it is not already
                            // first; otherwise the list is unchanged.
                            if (gitHubRepo != null && ((GitHubRepo) CollectionsKt.first(rest)).getId() != gitHubRepo.getId()) {
                                List head = CollectionsKt.plus(take, CollectionsKt.listOf(gitHubRepo));
                                ArrayList others = new ArrayList();
                                Iterator it3 = rest.iterator();
                                while (it3.hasNext()) {
                                    Object next = it3.next();
                                    // Drops the moved repository by id so it appears once; e.g.
                                    // [a, b, c] with b most used becomes [b, a, c].
                                    if (((GitHubRepo) next).getId() == gitHubRepo.getId()) {
                                        continue;
                                    }
                                    others.add(next);
                                }
                                ordered = CollectionsKt.plus(head, others);
                            } else {
                                ordered = arrayList3;
                            }
                        } else {
                            ordered = arrayList3;
                        }
                    } else {
                        ordered = arrayList3;
                    }
                    composer2.updateRememberedValue(ordered);
                }
                List list2 = (List) ordered;
                // Pin-derived values are keyed only on featuredPins, so they survive changes to
                // the other list inputs.
                boolean f2 = composer2.changed(uiState.getFeaturedPins());
                Object pinRepos = composer2.rememberedValue();
                if (f2 || pinRepos == empty) {
                    Iterable pins = uiState.getFeaturedPins();
                    ArrayList repos = new ArrayList(CollectionsKt.collectionSizeOrDefault(pins, 10));
                    pinRepos = repos;
                    for (FeaturedPin featuredPin : (Iterable<FeaturedPin>) pins) {
                        repos.add(featuredPin.toAppItem());
                    }
                    composer2.updateRememberedValue(pinRepos);
                }
                List list3 = (List) pinRepos;
                boolean f3 = composer2.changed(uiState.getFeaturedPins());
                Object notesValue = composer2.rememberedValue();
                if (f3 || notesValue == empty) {
                    Iterable pins = uiState.getFeaturedPins();
                    ArrayList arrayList6 = new ArrayList();
                    for (Object next : pins) {
                        // Blank labels are left out, so a missing key means there is no note.
                        if (!StringsKt.isBlank(((FeaturedPin) next).getLabel())) {
                            arrayList6.add(next);
                        }
                    }
                    // The floor of 16 means even 3 notes get a map with capacity 16.
                    int mapCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList6, 10)), 16);
                    Map linkedHashMap = new LinkedHashMap(mapCapacity);
                    for (FeaturedPin featuredPin : (ArrayList<FeaturedPin>) arrayList6) {
                        Pair d = TuplesKt.to(featuredPin.toAppItem().getId(), featuredPin.getLabel());
                        // A later pin with the same repository id overwrites an earlier one;
                        // otherwise the order follows the pins.
                        linkedHashMap.put(d.getFirst(), d.getSecond());
                    }
                    composer2.updateRememberedValue(linkedHashMap);
                    notesValue = linkedHashMap;
                }
                Map map = (Map) notesValue;
                boolean f4 = composer2.changed(uiState.getFeaturedPins());
                Object accentsValue = composer2.rememberedValue();
                if (f4 || accentsValue == empty) {
                    Iterable pins = uiState.getFeaturedPins();
                    ArrayList arrayList7 = new ArrayList();
                    for (Object next : pins) {
                        // Only pins with a store link and no APK link get an entry, their store
                        // link; others have no key.
                        if (((FeaturedPin) next).hasOnlyStoreUrl()) {
                            arrayList7.add(next);
                        }
                    }
                    int mapCapacity2 = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList7, 10)), 16);
                    Map linkedHashMap2 = new LinkedHashMap(mapCapacity2);
                    for (FeaturedPin featuredPin : (ArrayList<FeaturedPin>) arrayList7) {
                        Pair d2 = TuplesKt.to(featuredPin.toAppItem().getId(), featuredPin.getStoreUrl());
                        linkedHashMap2.put(d2.getFirst(), d2.getSecond());
                    }
                    composer2.updateRememberedValue(linkedHashMap2);
                    accentsValue = linkedHashMap2;
                }
                Map map2 = (Map) accentsValue;
                Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Featured pin repositories come first; a repository already pinned is dropped
                // from the ordered part by id.
                Iterable iterable = CollectionsKt.plus(list3, list2);
                HashSet hashSet2 = new HashSet();
                ArrayList arrayList8 = new ArrayList();
                for (Object next : iterable) {
                    if (hashSet2.add(((GitHubRepo) next).getId())) {
                        arrayList8.add(next);
                    }
                }
                int j02 = uiState.getShuffleSeed();
                // The click handler is rebuilt when the accents map, item scope, context or
                // callback changes, so it never holds stale ones.
                boolean h = composer2.changedInstance(map2) | composer2.changedInstance(itemScope)
                        | composer2.changedInstance(context) | composer2.changed(function1);
                Object onItemClick = composer2.rememberedValue();
                if (h || onItemClick == empty) {
                    onItemClick = new ArgumentLambda(map2, itemScope, function1, context);
                    composer2.updateRememberedValue(onItemClick);
                }
                HashHelper.repoList(arrayList8, j02, false, (Function1) onItemClick, composer2, 384);
                return Unit.INSTANCE;
            }
        }
    }
}
