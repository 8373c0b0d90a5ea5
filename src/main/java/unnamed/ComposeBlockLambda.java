/*
 * Packs thirteen behaviours into one Kotlin Function3: invoke switches on caseIndex and casts the
 * two stored objects and the three call arguments to the types that branch needs. Seven branches
 * are composable bodies taking a scope, a Composer and a changed-flags int, and six of those call
 * skipToGroupEnd when shouldExecute declines. Those that open nodes directly all follow the same
 * steps: startReusableNode, then createNode or useNode, then the Updater writes, then end(true).
 * Case 9 instead picks a snap target for a fling, case 12 sets a font span on a Spannable, case 11
 * and the default build modifiers from remembered state, and cases 4 and 8 forward to
 * BufferedChannel and MutexImpl.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * A caller must pair caseIndex with the argument types that branch casts to; a mismatch throws
 * ClassCastException inside invoke, not at construction.
 */
public final class ComposeBlockLambda implements Function3 {
    /**
     * Picks the branch of invoke; any index without its own case label runs the default
     * pointer-input branch.
     */
    public final int caseIndex;
    /**
     * Per-branch payload whose type is fixed only by the branch, e.g. a LayoutDirection for case 0
     * and the Function1 handed on in case 4.
     */
    public final Object secondary;
    /**
     * Per-branch payload paired with secondary, e.g. the content for case 0 or the ItemFactory for
     * case 9.
     */
    public final Object primary;

    /**
     * Fixes the branch at 9, the snap-target case, filling primary with the ItemFactory and
     * secondary with the LayoutDirection.
     */
    public ComposeBlockLambda(ItemFactory itemFactory, LayoutDirection layoutDirection) {
        this.caseIndex = 9;
        this.primary = itemFactory;
        this.secondary = layoutDirection;
    }

    /**
     * Stores the second argument as secondary and the third as primary, so the call for case 0 is
     * (0, layoutDirection, content); swapping them breaks the casts in invoke.
     */
    public ComposeBlockLambda(int caseIndex, Object obj, Object obj2) {
        this.caseIndex = caseIndex;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.caseIndex;
        Object primary = this.primary;
        RowMeasurePolicy rowPolicy;
        // Style value handed to the font resolver in case 12 when the span style carries no
        // FontStyle.
        int defaultFontStyle = 0;
        LocalKey themeLocal;
        int fontSynthesis;
        Object secondary = this.secondary;
        switch (i) {
            // Box-scope body that draws the content inside the large shape from Shapes, resolved
            // for the stored layout direction.
            case 0:
                LayoutDirection layoutDirection = (LayoutDirection) secondary;
                ComposableContent composableContent = (ComposableContent) primary;
                BoxScope boxScope = (BoxScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                // Bit 0 of the flags is passed unchanged, and the second argument is false only
                // when bit 4 is set with bit 0 clear. Flags of 16 give false and may let the body
                // be skipped, while 0, 1 or 17 give true. The other composable branches use the
                // same test.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    DescriptorFactory.build(Shapes.large.resolve(layoutDirection), composableContent, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Column-policy node padded by 16 and 4 that shows the listener's label as GlitchText
            // above a GlassButton whose content is built from the progress state.
            case 1:
                ActionListener actionListener = (ActionListener) secondary;
                ProgressState progressState = (ProgressState) primary;
                ColumnScope2 columnScope2 = (ColumnScope2) first;
                Composer composer2 = (Composer) second;
                int intValue2 = ((Integer) third).intValue();
                // getClass here only forces a NullPointerException for a null scope; the scope is
                // not used otherwise.
                columnScope2.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    CoroutineContextElement padding = HashHelper.padding(EmptyModifier.Empty, 16.0f, 4.0f);
                    ColumnMeasurePolicy create = MeasurePolicies.create(Measures.spacing, NullCallbacks.CENTER, composer2, 0);
                    int materializerOf = Long.hashCode(composer2.compoundKeyHash);
                    StateReader stateReader = composer2.currentStateReader();
                    CoroutineContextElement materialize = BitmapDecoder.materialize(composer2, padding);
                    ComposeNodes.INSTANCE.getClass();
                    composer2.startReusableNode();
                    // On insertion a node is created from FocusNode.nodeFactory; on recomposition
                    // the existing node is reused. Either way, the measure policy, state reader,
                    // composite key and modifier are written afterwards in that order.
                    if (composer2.inserting) {
                        composer2.createNode(FocusNode.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, create, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer2, stateReader, NullProviders.SET_STATE_READER);
                    Updater.set(composer2, materializerOf, NullProviders.SET_COMPOSITION_KEY);
                    Updater.init(composer2);
                    Updater.set(composer2, materialize, NullProviders.SET_MODIFIER);
                    AppStoreComposables.GlitchText(actionListener.getLabel(), null, composer2, 0);
                    CyberpunkTheme.GlassButton(null, ((MaterialThemeValues) composer2.consume(AppColors.LOCAL_THEME)).shapes.medium, null, 0.0f, null, ContentLayout.rememberComposableLambda(-964342279, new ProgressContent(progressState), composer2), composer2, 196608, 29);
                    // Closes the node opened by startReusableNode above; each such start in this
                    // class is matched by one end(true).
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Custom-theme summary: a bordered, padded row-policy node holding an inner row (a
            // swatch row plus a two-line label column), followed by a trailing icon button.
            case 2:
                CustomThemeData customThemeData = (CustomThemeData) secondary;
                MutableState mutableState = (MutableState) primary;
                ColumnScope columnScope = (ColumnScope) first;
                Composer composer3 = (Composer) second;
                int intValue3 = ((Integer) third).intValue();
                columnScope.getClass();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    CoroutineContextElement padding2 = HashHelper.padding(BorderFactory.border(EmptyModifier.Empty, 1.0f), 16.0f, 12.0f);
                    rowPolicy = LayoutFactory.rememberMeasurePolicy(Measures.rowFactory, NullCallbacks.TOP, composer3, 54);
                    int materializerOf2 = Long.hashCode(composer3.compoundKeyHash);
                    StateReader stateReader2 = composer3.currentStateReader();
                    CoroutineContextElement materialize2 = BitmapDecoder.materialize(composer3, padding2);
                    ComposeNodes.INSTANCE.getClass();
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(FocusNode.nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, rowPolicy, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer3, stateReader2, NullProviders.SET_STATE_READER);
                    StringConcat.updateKey(materializerOf2, composer3, NullProviders.SET_COMPOSITION_KEY, composer3);
                    Updater.set(composer3, materialize2, NullProviders.SET_MODIFIER);
                    Preconditions preconditions = new Preconditions(13);
                    // Inner row with a WeightSpec of 10 holding the swatches and the labels; it is
                    // closed by the second end(true) after the labels.
                    rowPolicy = LayoutFactory.rememberMeasurePolicy(new WeightSpec(10.0f, true, preconditions), NullCallbacks.TOP, composer3, 54);
                    int materializerOf3 = Long.hashCode(composer3.compoundKeyHash);
                    StateReader stateReader3 = composer3.currentStateReader();
                    CoroutineContextElement materialize3 = BitmapDecoder.materialize(composer3, EmptyModifier.Empty);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(FocusNode.nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, rowPolicy, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer3, stateReader3, NullProviders.SET_STATE_READER);
                    StringConcat.updateKey(materializerOf3, composer3, NullProviders.SET_COMPOSITION_KEY, composer3);
                    Updater.set(composer3, materialize3, NullProviders.SET_MODIFIER);
                    // Palette derived from the theme data supplies the five swatch colours drawn
                    // below.
                    ScreenState fromTheme = Palettes.fromTheme(customThemeData);
                    Preconditions preconditions2 = new Preconditions(13);
                    // Swatch row with a WeightSpec of 4, aligned by START rather than TOP.
                    rowPolicy = LayoutFactory.rememberMeasurePolicy(new WeightSpec(4.0f, true, preconditions2), NullCallbacks.START, composer3, 6);
                    int materializerOf4 = Long.hashCode(composer3.compoundKeyHash);
                    StateReader stateReader4 = composer3.currentStateReader();
                    CoroutineContextElement materialize4 = BitmapDecoder.materialize(composer3, EmptyModifier.Empty);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(FocusNode.nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, rowPolicy, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer3, stateReader4, NullProviders.SET_STATE_READER);
                    StringConcat.updateKey(materializerOf4, composer3, NullProviders.SET_COMPOSITION_KEY, composer3);
                    Updater.set(composer3, materialize4, NullProviders.SET_MODIFIER);
                    // Replace group around the swatch loop; end(false) after the loop closes it
                    // before end(true) closes the swatch row itself.
                    composer3.startReplaceGroup(-1138069188);
                    // Swatches come in a fixed order: primary, secondary, tertiary, surface,
                    // background. Each is a size-14 box clipped to the rounded shape, filled with
                    // its colour and given a 0.5 border in the theme's onSurface colour.
                    Iterator it = CollectionsKt.listOf((Object[]) new Color2[]{new Color2(fromTheme.primaryColor()), new Color2(fromTheme.secondaryColor()), new Color2(fromTheme.tertiaryColor()), new Color2(fromTheme.surfaceColor()), new Color2(fromTheme.backgroundColor())}).iterator();
                    while (it.hasNext()) {
                        long color = ((Color2) it.next()).value;
                        CoroutineContextElement size = BorderFactory.size(EmptyModifier.Empty, 14.0f);
                        ShapeStyle shapeStyle = CornerSizes.ROUNDED;
                        Surfaces.render(BitOps.border(AnimationSpecs.background(DescriptorFactory.clip(size, shapeStyle), color, ShapeDefaults.DEFAULT), 0.5f, ((MaterialThemeValues) composer3.consume(AppColors.LOCAL_THEME)).colorScheme.onSurface, shapeStyle), composer3, 0);
                    }
                    composer3.end(false);
                    composer3.end(true);
                    ColumnMeasurePolicy create2 = MeasurePolicies.create(Measures.spacing, NullCallbacks.CENTER, composer3, 0);
                    int materializerOf5 = Long.hashCode(composer3.compoundKeyHash);
                    StateReader stateReader5 = composer3.currentStateReader();
                    CoroutineContextElement materialize5 = BitmapDecoder.materialize(composer3, EmptyModifier.Empty);
                    ComposeNodes.INSTANCE.getClass();
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(FocusNode.nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, create2, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer3, stateReader5, NullProviders.SET_STATE_READER);
                    StringConcat.updateKey(materializerOf5, composer3, NullProviders.SET_COMPOSITION_KEY, composer3);
                    Updater.set(composer3, materialize5, NullProviders.SET_MODIFIER);
                    themeLocal = AppColors.LOCAL_THEME;
                    // First label uses the theme's primary colour with labelLarge; the second uses
                    // the same colour at alpha 0.7 with bodySmall.
                    TextContent.Text("Custom Theme", null, ((MaterialThemeValues) composer3.consume(themeLocal)).colorScheme.primary, 0L, FontWeight.NORMAL, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((MaterialThemeValues) composer3.consume(themeLocal)).typography.labelLarge, composer3, 1572870, 0, 131002);
                    TextContent.Text("Applied", null, Color2.withAlpha(0.7f, ((MaterialThemeValues) composer3.consume(themeLocal)).colorScheme.primary), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((MaterialThemeValues) composer3.consume(themeLocal)).typography.bodySmall, composer3, 6, 0, 131066);
                    composer3.end(true);
                    composer3.end(true);
                    // The click callback is created only while the slot still holds the Empty
                    // sentinel, so it keeps the mutableState captured on first composition even if
                    // a later call passes a different one.
                    Object remembered = composer3.rememberedValue();
                    Object empty2 = ComposerDefaults.Empty;
                    if (remembered == empty2) {
                        remembered = new RetryFn(21, mutableState);
                        composer3.updateRememberedValue(remembered);
                    }
                    Icons.INSTANCE.getClass();
                    CheckboxSlotApi.IconButton((Function0) remembered, null, false, null, null, null, Icons.defaultIcon(), composer3, 805306374, 510);
                    // Closes the outer bordered row opened at the start of this branch.
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // List entry row: an add icon, then a column with the listener's title and a count
            // subtitle, then a faint trailing icon.
            case 3:
                ActionListener actionListener2 = (ActionListener) secondary;
                List list = (List) primary;
                ColumnScope columnScope4 = (ColumnScope) first;
                Composer composer4 = (Composer) second;
                int intValue4 = ((Integer) third).intValue();
                columnScope4.getClass();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    CoroutineContextElement paddingHorizontal = HashHelper.paddingHorizontal(BorderFactory.border(EmptyModifier.Empty, 1.0f), 16.0f);
                    RowMeasurePolicy rememberMeasurePolicy = LayoutFactory.rememberMeasurePolicy(Measures.rowFactory, NullCallbacks.TOP, composer4, 54);
                    int materializerOf6 = Long.hashCode(composer4.compoundKeyHash);
                    StateReader stateReader6 = composer4.currentStateReader();
                    CoroutineContextElement materialize6 = BitmapDecoder.materialize(composer4, paddingHorizontal);
                    ComposeNodes.INSTANCE.getClass();
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(FocusNode.nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    Updater.set(composer4, rememberMeasurePolicy, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer4, stateReader6, NullProviders.SET_STATE_READER);
                    // Here the composite key is boxed and written with Updater.set followed by
                    // Updater.init, while the nested nodes write it through
                    // StringConcat.updateKey.
                    Updater.set(composer4, Integer.valueOf(materializerOf6), NullProviders.SET_COMPOSITION_KEY);
                    Updater.init(composer4);
                    Updater.set(composer4, materialize6, NullProviders.SET_MODIFIER);
                    Preconditions preconditions3 = new Preconditions(13);
                    RowMeasurePolicy rememberMeasurePolicy2 = LayoutFactory.rememberMeasurePolicy(new WeightSpec(12.0f, true, preconditions3), NullCallbacks.TOP, composer4, 54);
                    int materializerOf7 = Long.hashCode(composer4.compoundKeyHash);
                    StateReader stateReader7 = composer4.currentStateReader();
                    CoroutineContextElement materialize7 = BitmapDecoder.materialize(composer4, EmptyModifier.Empty);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(FocusNode.nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    Updater.set(composer4, rememberMeasurePolicy2, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer4, stateReader7, NullProviders.SET_STATE_READER);
                    StringConcat.updateKey(materializerOf7, composer4, NullProviders.SET_COMPOSITION_KEY, composer4);
                    Updater.set(composer4, materialize7, NullProviders.SET_MODIFIER);
                    // Add icon drawn at size 38 from the icons8add48 drawable.
                    CheckboxKt.Icon(NodeCoordinator.painterResource(DrawableRes.icons8add48, composer4), null, BorderFactory.size(EmptyModifier.Empty, 38.0f), null, null, 0.0f, null, composer4, 440, 120);
                    ColumnMeasurePolicy create3 = MeasurePolicies.create(Measures.spacing, NullCallbacks.CENTER, composer4, 0);
                    int materializerOf8 = Long.hashCode(composer4.compoundKeyHash);
                    StateReader stateReader8 = composer4.currentStateReader();
                    CoroutineContextElement materialize8 = BitmapDecoder.materialize(composer4, EmptyModifier.Empty);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(FocusNode.nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    Updater.set(composer4, create3, NullProviders.SET_MEASURE_POLICY);
                    Updater.set(composer4, stateReader8, NullProviders.SET_STATE_READER);
                    StringConcat.updateKey(materializerOf8, composer4, NullProviders.SET_COMPOSITION_KEY, composer4);
                    Updater.set(composer4, materialize8, NullProviders.SET_MODIFIER);
                    String title = actionListener2.getTitle();
                    themeLocal = AppColors.LOCAL_THEME;
                    TypographyStyle titleStyle = ((MaterialThemeValues) composer4.consume(themeLocal)).typography.titleMedium;
                    TextContent.Text(title, null, ((MaterialThemeValues) composer4.consume(themeLocal)).colorScheme.onBackground, 0L, FontWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer4, 1572864, 0, 131002);
                    // An empty list shows the listener's empty subtitle. Otherwise the text is the
                    // size plus repo, with an s for any size other than 1: one entry gives 1 repo,
                    // three give 3 repos.
                    String subtitle = list.isEmpty() ? actionListener2.getEmptySubtitle() : list.size() + " repo" + (list.size() == 1 ? "" : "s");
                    TypographyStyle subtitleStyle = ((MaterialThemeValues) composer4.consume(themeLocal)).typography.bodyMedium;
                    TextContent.Text(subtitle, null, ((MaterialThemeValues) composer4.consume(themeLocal)).colorScheme.onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer4, 0, 0, 131066);
                    // Closes the title column, then the icon-and-text row, leaving the outer row
                    // open for the trailing icon.
                    composer4.end(true);
                    composer4.end(true);
                    VectorIcon trailingIcon = CheckboxSlotApi.trailingIcon();
                    // Trailing icon tint is onSurfaceVariant at alpha 0.4, drawn at size 18.
                    long tint = Color2.withAlpha(0.4f, ((MaterialThemeValues) composer4.consume(themeLocal)).colorScheme.onSurfaceVariant);
                    VectorIcons.draw(trailingIcon, null, BorderFactory.size(EmptyModifier.Empty, 18.0f), tint, composer4, 432, 0);
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                // Hands the call straight to BufferedChannel.c with secondary first and primary
                // second, then the three arguments cast to Throwable, any value and
                // CoroutineContext.
                return BufferedChannel.c((Function1) secondary, primary, (Throwable) first, second, (CoroutineContext) third);
            case 5:
                Function1 function1 = (Function1) secondary;
                ItemsProvider itemsProvider = (ItemsProvider) primary;
                ColumnScope columnScope3 = (ColumnScope) first;
                Composer composer5 = (Composer) second;
                int intValue5 = ((Integer) third).intValue();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    Object empty5 = ComposerDefaults.Empty;
                    Object remembered2 = composer5.rememberedValue();
                    if (remembered2 == empty5) {
                        remembered2 = new ItemsBuilder();
                        composer5.updateRememberedValue(remembered2);
                    }
                    ItemsBuilder itemsBuilder = (ItemsBuilder) remembered2;
                    // The builder is remembered across compositions, so whatever it held from the
                    // previous run is cleared before function1 fills it again and build emits it
                    // with the items provider.
                    itemsBuilder.items.clear();
                    function1.invoke(itemsBuilder);
                    itemsBuilder.build(itemsProvider, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 6, the home list's error row, is in HomeBlockLambda.
            case 7:
                // Unlike the other composable branches, this one has no skip check and runs in
                // full on every invoke; the flags int is unboxed and discarded.
                com.renvilor.vyxelapps.AppViewModel appViewModel2 = (com.renvilor.vyxelapps.AppViewModel) secondary;
                Function0 function0 = (Function0) primary;
                ScopeHolder scopeHolder = (ScopeHolder) first;
                Composer composer9 = (Composer) second;
                ((Integer) third).intValue();
                scopeHolder.getClass();
                List items = AppFormat.getItems();
                // The single | runs both change checks every time. The ReleaseUpdate callback is
                // rebuilt when the view model instance or function0 changes, or on first
                // composition, then bound to the AppFormat items.
                boolean changed = composer9.changedInstance(appViewModel2) | composer9.changed(function0);
                Object empty7 = ComposerDefaults.Empty;
                Object remembered4 = composer9.rememberedValue();
                if (changed || remembered4 == empty7) {
                    remembered4 = new ReleaseUpdate(27, appViewModel2, function0);
                    composer9.updateRememberedValue(remembered4);
                }
                HashHelper.bind(items, (Function1) remembered4, composer9, 0);
                return Unit.INSTANCE;
            case 8:
                // Hands the call to MutexImpl.b with the stored MutexImpl, the stored primary
                // value and the three arguments cast as in case 4.
                return MutexImpl.b((MutexImpl) secondary, primary, (Throwable) first, second, (CoroutineContext) third);
            case 9:
                ItemFactory itemFactory = (ItemFactory) primary;
                LayoutDirection layoutDirection2 = (LayoutDirection) secondary;
                // Arguments are the fling velocity and two candidate targets; the result is one of
                // the two candidates, returned boxed.
                float floatValue = ((Float) first).floatValue();
                float floatValue2 = ((Float) second).floatValue();
                float floatValue3 = ((Float) third).floatValue();
                // The direction reported for the velocity is inverted for a non-vertical layout
                // that is not left-to-right, so the sense of forward flips under RTL.
                boolean forward = SharedHelpers.isForward(itemFactory, floatValue);
                if (itemFactory.layoutInfo().orientation != Orientation.Vertical && layoutDirection2 != LayoutDirection.Ltr) {
                    forward = !forward;
                }
                int pageCount = itemFactory.layoutInfo().count;
                // Offset from the axis divided by the item count; a count of 0 yields 0 instead of
                // dividing by zero.
                float offsetFromAxis = pageCount != 0 ? SharedHelpers.getOffsetFromAxis(itemFactory) / pageCount : 0.0f;
                // The fractional part keeps the sign of the offset: 2.7 gives 0.7, and -1.3 gives
                // -0.3, because the int cast truncates toward zero.
                float fraction = offsetFromAxis - ((int) offsetFromAxis);
                ComposeDensity composeDensity = itemFactory.density;
                // 0: slow fling, 1: positive velocity, 2: negative velocity
                int flingDirection = Math.abs(floatValue) < composeDensity.toPx(400.0f) ? 0 : floatValue > 0.0f ? 1 : 2;
                // The slow cut-off is 400 scaled to pixels. At density 2 it is 800, so a velocity
                // of 1000 gives direction 1 and -1000 gives direction 2.
                if (flingDirection == 0) {
                    // Past the halfway point only the gesture direction decides: offset 2.7 with a
                    // forward gesture takes the third candidate, otherwise the second stays.
                    if (Math.abs(fraction) > 0.5f) {
                        if (forward) {
                            floatValue2 = floatValue3;
                        }
                    } else {
                        float abs = Math.abs(offsetFromAxis);
                        ComposeDensity composeDensity2 = itemFactory.density;
                        SnapPosition snapPosition = SnapDefaults.DEFAULT;
                        // Threshold is min(56 scaled, size/2) divided by size; with size 400 and
                        // density 2, that is min(112, 200)/400 = 0.28. At or past it, a
                        // forward gesture takes the third candidate. Below it, the candidate
                        // with the smaller magnitude wins, with a tie going to the third.
                        if (abs >= Math.abs(Math.min(composeDensity2.toPx(56.0f), itemFactory.size() / 2.0f) / itemFactory.size()) ? forward : !(Math.abs(floatValue2) < Math.abs(floatValue3))) {
                            floatValue2 = floatValue3;
                        }
                    }
                } else if (flingDirection != 1) {
                    if (flingDirection != 2) {
                        floatValue2 = 0.0f;
                    }
                } else {
                    floatValue2 = floatValue3;
                }
                // floatValue2 carries the chosen candidate out of every path.
                return Float.valueOf(floatValue2);
            case 10:
                ArrayList arrayList = (ArrayList) secondary;
                ColorState expandedState = (MutableState) primary;
                RowScope rowScope = (RowScope) first;
                Composer composer11 = (Composer) second;
                int intValue7 = ((Integer) third).intValue();
                rowScope.getClass();
                if (composer11.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Shows Read less when the Boolean state is true. Otherwise AppendUtil.format
                    // receives the list size minus 2 and the Read more fragments; for example, 5
                    // entries pass 3.
                    TextContent.Text(((Boolean) expandedState.getValue()).booleanValue() ? "Read less" : AppendUtil.format(arrayList.size() - 2, "Read more (", " more)"), null, 0L, 0L, FontWeight.NORMAL, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((MaterialThemeValues) composer11.consume(AppColors.LOCAL_THEME)).typography.labelLarge, composer11, 1572864, 0, 131006);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Function0 function02 = (Function0) secondary;
                Function1 function12 = (Function1) primary;
                CoroutineContextElement coroutineContextElement = (CoroutineContextElement) first;
                Composer composer12 = (Composer) second;
                ((Integer) third).intValue();
                // Modifier factory. It remembers a derived state from function02 and an
                // InvalidationObserver seeded with that state's current Offset, then runs an
                // ActionBlock effect over both. It then passes a FlingLambda over the observer's
                // config to function12 and returns that result. The incoming modifier and flags
                // are not used.
                composer12.startReplaceGroup(759876635);
                Object empty11 = ComposerDefaults.Empty;
                // Each rememberedValue call reads the next slot in turn, so these remember blocks
                // must keep the same order on every composition.
                Object remembered5 = composer12.rememberedValue();
                if (remembered5 == empty11) {
                    remembered5 = StateFactory.rememberDerivedState(function02);
                    composer12.updateRememberedValue(remembered5);
                }
                ColorState colorState = (ColorState) remembered5;
                Object remembered6 = composer12.rememberedValue();
                if (remembered6 == empty11) {
                    // The observer is built once, from a copy of the Offset read at first
                    // composition, together with the KEYED provider and an Offset made from
                    // KeyedProviders.VALUE.
                    remembered6 = new InvalidationObserver(new Offset(((Offset) colorState.getValue()).packedValue), KeyedProviders.KEYED, new Offset(KeyedProviders.VALUE), 8);
                    composer12.updateRememberedValue(remembered6);
                }
                InvalidationObserver invalidationObserver = (InvalidationObserver) remembered6;
                Unit unit = Unit.INSTANCE;
                // The effect is keyed on Unit, and its block is rebuilt only when the observer
                // instance changes.
                boolean observerChanged = composer12.changedInstance(invalidationObserver);
                Object remembered7 = composer12.rememberedValue();
                if (observerChanged || remembered7 == empty11) {
                    remembered7 = new ActionBlock(colorState, invalidationObserver, null, 22);
                    composer12.updateRememberedValue(remembered7);
                }
                ComposeEffectsKt.rememberCoroutineLambda(composer12, unit, (Function2) remembered7);
                ObserverConfig flingConfig = invalidationObserver.config;
                boolean configChanged = composer12.changed(flingConfig);
                Object remembered8 = composer12.rememberedValue();
                // FlingLambda is rebuilt whenever the observer's config compares as changed.
                if (configChanged || remembered8 == empty11) {
                    remembered8 = new FlingLambda(flingConfig, 1);
                    composer12.updateRememberedValue(remembered8);
                }
                CoroutineContextElement coroutineContextElement2 = (CoroutineContextElement) function12.invoke((Function0) remembered8);
                // Closes the replace group opened at the start of the branch before the modifier
                // is returned.
                composer12.end(false);
                return coroutineContextElement2;
            case 12:
                // Applies a FontSpan from the second argument to the third, resolving a Typeface
                // from the span style's family, weight, style and synthesis.
                Spannable spannable = (Spannable) secondary;
                SpanContext spanContext = (SpanContext) primary;
                CornerRadius2 cornerRadius2 = (CornerRadius2) first;
                int intValue8 = ((Integer) second).intValue();
                int intValue9 = ((Integer) third).intValue();
                FontFamily fontFamily = cornerRadius2.fontFamily;
                FontWeight fontWeight = cornerRadius2.weight;
                // A null weight falls back to FontWeight.DEFAULT, a null style to 0 and a null
                // synthesis to 65535 before resolving.
                if (fontWeight == null) {
                    fontWeight = FontWeight.DEFAULT;
                }
                FontStyle fontStyle = cornerRadius2.style;
                int style = fontStyle != null ? fontStyle.value : defaultFontStyle;
                FontSynthesis fontSynthesis2 = cornerRadius2.synthesis;
                if (fontSynthesis2 != null) {
                    fontSynthesis = fontSynthesis2.value;
                } else {
                    fontSynthesis = 65535;
                }
                ParagraphIntrinsics paragraphIntrinsics = (ParagraphIntrinsics) spanContext.paragraphIntrinsics;
                TypefaceResult resolve = ((FontResolver) paragraphIntrinsics.fontResolver).resolve(fontFamily, fontWeight, style, fontSynthesis);
                Typeface typeface;
                // A loaded result supplies its Typeface directly. Any other result is wrapped in a
                // new TextInputHost chained to the previous cache, stored as the new cache, and
                // its value is used. Both getClass calls throw NullPointerException on a null
                // value.
                if (resolve instanceof TypefaceLoaded) {
                    Object loadedValue = ((TypefaceLoaded) resolve).value;
                    loadedValue.getClass();
                    typeface = (Typeface) loadedValue;
                } else {
                    TextInputHost textInputHost = paragraphIntrinsics.cache;
                    TextInputHost atomicRef = new TextInputHost(resolve, textInputHost);
                    paragraphIntrinsics.cache = atomicRef;
                    Object cachedValue = atomicRef.value;
                    cachedValue.getClass();
                    typeface = (Typeface) cachedValue;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take the font.
                spannable.setSpan(new FontSpan(1, typeface), intValue8, intValue9, 33);
                return Unit.INSTANCE;
            default:
                // Pointer-input modifier factory. The returned modifier is keyed on the event bus
                // and driven by a PointerHandler, which shares a remembered coroutine scope and a
                // nullable state with a BusHandler registered on the bus. The incoming modifier
                // and flags are unused.
                PointerState pointerState = (PointerState) secondary;
                EventBus eventBus = (EventBus) primary;
                CoroutineContextElement coroutineContextElement3 = (CoroutineContextElement) first;
                Composer composer14 = (Composer) second;
                ((Integer) third).intValue();
                composer14.startReplaceGroup(-102778667);
                Object emptyDefault = ComposerDefaults.Empty;
                Object remembered9 = composer14.rememberedValue();
                if (remembered9 == emptyDefault) {
                    // The scope and the nullable state are created once per slot and are not keyed
                    // on the bus, so they survive a change of bus.
                    remembered9 = ComposeEffectsKt.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, composer14);
                    composer14.updateRememberedValue(remembered9);
                }
                CoroutineScope coroutineScope = (CoroutineScope) remembered9;
                Object remembered10 = composer14.rememberedValue();
                if (remembered10 == emptyDefault) {
                    remembered10 = StateFactory.rememberState(null);
                    composer14.updateRememberedValue(remembered10);
                }
                MutableState mutableState2 = (MutableState) remembered10;
                // createState is called on each invoke with the current pointerState; the handler
                // below is rebuilt only when the returned state compares as changed.
                MutableState rememberUpdatedState = StateFactory.createState(pointerState, composer14);
                boolean eventBusChanged = composer14.changed(eventBus);
                Object remembered11 = composer14.rememberedValue();
                // BusHandler is rebuilt when the bus changes and is passed with the bus to
                // rememberUpdatedLambdaSingle.
                if (eventBusChanged || remembered11 == emptyDefault) {
                    remembered11 = new BusHandler(18, mutableState2, eventBus);
                    composer14.updateRememberedValue(remembered11);
                }
                ComposeEffectsKt.rememberUpdatedLambdaSingle(eventBus, (Function1) remembered11, composer14);
                boolean handlerChanged = composer14.changedInstance(coroutineScope) | composer14.changed(eventBus) | composer14.changed(rememberUpdatedState);
                Object remembered12 = composer14.rememberedValue();
                // PointerHandler is rebuilt when the scope instance, the bus or the updated state
                // changes, and on first composition.
                if (handlerChanged || remembered12 == emptyDefault) {
                    remembered12 = new PointerHandler(coroutineScope, mutableState2, eventBus, rememberUpdatedState);
                    composer14.updateRememberedValue(remembered12);
                }
                CoroutineContextElement pointerInput = PointerModifiers.pointerInput(EmptyModifier.Empty, eventBus, (PointerInputEventHandler) remembered12);
                // Closes the replace group opened at the start of the branch before the modifier
                // is returned.
                composer14.end(false);
                return pointerInput;
        }
    }
}
