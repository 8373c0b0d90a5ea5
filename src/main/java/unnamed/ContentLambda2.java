/*
 * A Function3 whose kind field picks one of five bodies. Kind 0 draws a row with a title and an
 * item count or a loading placeholder, kind 1 a tinted icon, and kind 2 a result card colored by
 * status. Kind 3 draws a field container, and any other kind builds a scroll modifier. The
 * constructors store two opaque objects and a boolean, and each branch casts them and the scope
 * argument to its own types, so a kind must be paired with matching data. Kinds 0 to 3 return Unit
 * after emitting UI or calling the container; the default branch returns a Modifier.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ContentLambda2 implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 3 have their own cases, and every other value
     * reaches the scroll modifier branch.
     */
    public final int kind;
    /**
     * Holds the branch's main data: the item list, icon description, install result, field colors
     * or interaction source.
     */
    public final Object payload;
    /**
     * Its meaning depends on kind: it shows the placeholder, picks the highlight tint, picks the
     * gradient card, goes to the field container, or enables scrolling.
     */
    public final boolean flag;
    public final Object extra;

    /**
     * Fixes kind 2, the result card. The boolean picks the gradient card when true and the
     * outlined card when false.
     */
    public ContentLambda2(SmartInstallResult result, boolean loading, NavItem itemState) {
        this.kind = 2;
        this.payload = result;
        this.flag = loading;
        this.extra = itemState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Used to create the layout node only when the composer is inserting new content.
        NodeFactory nodeConstructor = JsonArrayFactory.nodeConstructor;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        boolean flag = this.flag;
        Object payload = this.payload;
        Object extra = this.extra;
        switch (kind) {
            case 0: {
                NavItem itemState = (NavItem) extra;
                List items = (List) payload;
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Dereferencing the scope throws a NullPointerException if it is null; its value
                // is otherwise unused.
                scope.getClass();
                // The body runs unless (changed & 0x11) equals 16, or when bit 1 forces it. For
                // example, changed = 16 lets the composer skip to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The row fills the full width, then padding is applied. Children are centered
                    // vertically by the measure policy.
                    Modifier rowModifier = SpacingUtils.paddingDefault(BorderFactory.fillMaxWidth(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 6.0F, 5);
                    VerticalAlignment alignment = NullCallbacks.centerVertically;
                    RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.horizontalArrangement, alignment, composer, 54);
                    // The key hash, local map and materialized modifier are read before the node
                    // is opened, then written to it by the Updater calls below.
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = BitmapDecoder.materializeModifier(composer, rowModifier);
                    NodeDefaults.INSTANCE.getClass();
                    // Opens a node group that the end(true) after both count branches must close.
                    composer.startReusableNode();
                    // When inserting, a new node is created; on recomposition the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Each property is written through its setter: measure policy, locals, key
                    // hash, then the modifier after updateCompositeKey.
                    Updater.set(composer, measurePolicy, NullProviders.setMeasurePolicy);
                    Updater.set(composer, locals, NullProviders.setCompositionLocalMap);
                    Updater.set(composer, hash, NullProviders.setCompositeKeyHash);
                    Updater.updateCompositeKey(composer);
                    Updater.set(composer, materialized, NullProviders.setModifier);
                    String title = itemState.getDisplayName();
                    CompositionLocal themeLocal = AppColors.local;
                    TextStyle style = ((AppTheme) composer.consume(themeLocal)).typography.bodyStyle;
                    long color = ((AppTheme) composer.consume(themeLocal)).colors.mutedText;
                    FontWeight weight = FontWeight.emphasis;
                    // The title uses the theme body style, the muted text color and emphasis
                    // weight. The remaining arguments are defaults.
                    TextContent.text(title, null, color, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0, 131002);
                    if (flag) {
                        // Placeholder while the count is loading
                        composer.startReplaceGroup(-1519770750);
                        // A 14-unit rounded box stands in for the count.
                        AppStoreComposables.RoundedPlaceholderBox(BorderFactory.size(modifier, 14.0F), CornerSizes.defaultShape, composer, 6, 0);
                        composer.end(false);
                    } else {
                        // This group key differs from the placeholder's, so toggling the flag
                        // replaces one group with the other instead of reusing it.
                        composer.startReplaceGroup(-1519646037);
                        // The count is the list size, so three items show "3", drawn in the theme
                        // accent color.
                        String count = String.valueOf(items.size());
                        TextStyle countStyle = ((AppTheme) composer.consume(themeLocal)).typography.bodyStyle;
                        TextContent.text(count, null, ((AppTheme) composer.consume(themeLocal)).colors.accent, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 1572864, 0, 131002);
                        composer.end(false);
                    }
                    // Closes the row node opened by startReusableNode.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Marker icon = (Marker) extra;
                String description = (String) payload;
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier iconModifier = BorderFactory.size(modifier, 22.0F);
                    long tint;
                    // Each tint has its own replace group. True reads the theme highlight color
                    // and false the muted text color.
                    if (flag) {
                        composer.startReplaceGroup(847310247);
                        tint = ((AppTheme) composer.consume(AppColors.local)).colors.highlight;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(847312878);
                        tint = ((AppTheme) composer.consume(AppColors.local)).colors.mutedText;
                        composer.end(false);
                    }
                    // The icon is 22 units square and tinted with the color chosen above.
                    IconContent.icon(icon, description, iconModifier, tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SmartInstallResult result = (SmartInstallResult) payload;
                NavItem itemState = (NavItem) extra;
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The optimal color when the result is optimal, else the fallback. It feeds
                    // the card content, the gradient stops and the border.
                    long statusColor = result.isOptimal() ? StatusColors.optimalColor() : StatusColors.fallbackColor();
                    Modifier columnModifier = SpacingUtils.paddingSymmetric(modifier, 16.0F, 4.0F);
                    // The column stacks the card with the default vertical arrangement and start
                    // alignment.
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.verticalArrangement, NullCallbacks.start, composer, 0);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = BitmapDecoder.materializeModifier(composer, columnModifier);
                    NodeDefaults.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicy, NullProviders.setMeasurePolicy);
                    Updater.set(composer, locals, NullProviders.setCompositionLocalMap);
                    Updater.set(composer, hash, NullProviders.setCompositeKeyHash);
                    Updater.updateCompositeKey(composer);
                    Updater.set(composer, materialized, NullProviders.setModifier);
                    // Remembered once under a fixed key and shared by both card styles, so each
                    // style shows the same status color, item and result.
                    ComposableLambda cardContent = ComposeRuntime.rememberComposableLambda(485620699, new ResultCardContent(statusColor, itemState, result, 1), composer);
                    if (flag) {
                        // Gradient-backed card
                        composer.startReplaceGroup(1294246993);
                        Modifier cardModifier = BorderFactory.fillMaxWidth(modifier, 1.0F);
                        // The two gradient stops are the status color at alpha 0.18 and 0.09, so
                        // the card fades from stronger to fainter tint.
                        Color2[] stops = new Color2[2];
                        long strong = Color2.copyAlpha(0.18F, statusColor);
                        stops[0] = new Color2(strong);
                        long faint = Color2.copyAlpha(0.09F, statusColor);
                        stops[1] = new Color2(faint);
                        List colorStops = CollectionsKt.listOf(stops);
                        // The surface uses the theme card shape and fills the width. The shared
                        // content is wrapped in a kind 4 SlotLambda.
                        GradientSurface.surface(cardModifier, new GradientBrush(colorStops, null, 0L, 9187343241974906880L), ((AppTheme) composer.consume(AppColors.local)).shapes.cardShape, 0.0F,
                                ComposeRuntime.rememberComposableLambda(1222821769, new SlotLambda(cardContent, 4), composer), composer, 12582918);
                        composer.end(false);
                    } else {
                        // Outlined card tinted with the status color
                        composer.startReplaceGroup(1294634927);
                        CompositionLocal themeLocal = AppColors.local;
                        CornerShape shape = ((AppTheme) composer.consume(themeLocal)).shapes.cardShape;
                        // The container is the status color at 8% alpha, and the content color is
                        // derived from that container.
                        long container = Color2.copyAlpha(0.08F, statusColor);
                        long content = ColorSchemes.localContentColorFor(container, composer);
                        long disabledContainer = Color2.neutral;
                        // The disabled container is neutral, and the disabled content is the
                        // derived content color at 38% alpha.
                        long disabledContent = Color2.copyAlpha(0.38F, ColorSchemes.localContentColorFor(container, composer));
                        ColorScheme colors = ((AppTheme) composer.consume(themeLocal)).colors;
                        // The default card colors are built once per color scheme and cached on
                        // it. Copy then overrides all four colors with the tinted values.
                        CardColors cardColors = colors.cachedCardColors;
                        if (cardColors == null) {
                            ColorToken token;
                            cardColors = new CardColors(ColorSchemes.colorFromToken(colors, token = CardTokens.containerColor), ColorSchemes.contentColorFor(colors, ColorSchemes.colorFromToken(colors, token)), ColorSchemes.colorFromToken(colors, token),
                                    Color2.copyAlpha(0.38F, ColorSchemes.contentColorFor(colors, ColorSchemes.colorFromToken(colors, token))));
                            colors.cachedCardColors = cardColors;
                        }
                        // The card border is 1 unit wide in the status color at 28% alpha, and its
                        // content is wrapped in a kind 5 SlotLambda.
                        BitmapDecoder.outlinedCard(null, shape, cardColors.copy(container, content, disabledContainer, disabledContent), null, BorderStrokes.stroke(1.0F, Color2.copyAlpha(0.28F, statusColor)),
                                ComposeRuntime.rememberComposableLambda(-2105679768, new SlotLambda(cardContent, 5), composer), composer, 196608);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                InteractionSource interactionSource = (InteractionSource) extra;
                FieldColors colors = (FieldColors) payload;
                FieldScope scope = (FieldScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The stored flag is passed as the container's fourth argument along with the
                // stored colors and interaction source.
                FieldDefaults.INSTANCE.container(interactionSource, null, colors, this.flag, 0L, composer, 196608);
                return Unit.INSTANCE;
            }
            default: {
                TextScrollState state = (TextScrollState) extra;
                MutableValue orientationState = state.orientationState;
                InteractionSource interactionSource = (InteractionSource) payload;
                Modifier target = (Modifier) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                composer.startReplaceGroup(-2137546592);
                // rtl is 1 only for a right-to-left layout direction.
                int rtl = composer.consume(CompositionLocals.layoutDirection) == LayoutDirection.Rtl ? 1 : 0;
                // Direction is reversed for vertical scrolling or left-to-right layouts
                boolean reverse = (Orientation) orientationState.getValue() == Orientation.Vertical || rtl == 0;
                // The delta handler is rebuilt when the state changes or nothing has been
                // remembered yet. rememberUpdated exposes the latest handler.
                boolean stateChanged = composer.changed(state);
                Object remembered = composer.rememberedValue();
                TyDefaults empty = Composers.EMPTY;
                if (stateChanged || remembered == empty) {
                    remembered = new MultiActionLambda(10, state);
                    composer.updateRememberedValue(remembered);
                }
                ValueState updated = StateFactory.rememberUpdated((Function1) remembered, composer);
                // The scroll delta state is created only on first composition and never replaced.
                // It reads the handler through the updated value, so later handlers still reach
                // it.
                Object rememberedScroll = composer.rememberedValue();
                if (rememberedScroll == empty) {
                    DeltaLambda deltaLambda = new DeltaLambda(29, updated);
                    ScrollDeltaState scrollState = new ScrollDeltaState(deltaLambda);
                    composer.updateRememberedValue(scrollState);
                    rememberedScroll = scrollState;
                }
                AsyncFetcher fetcher = (AsyncFetcher) rememberedScroll;
                // The bitwise OR makes both changed checks run every time, so the composer reads
                // both slots whether or not the first reports a change.
                boolean configChanged = composer.changed(fetcher) | composer.changed(state);
                Object rememberedConfig = composer.rememberedValue();
                if (configChanged || rememberedConfig == empty) {
                    rememberedConfig = new Config(fetcher, state);
                    composer.updateRememberedValue(rememberedConfig);
                }
                // Scrolling is enabled only when the flag is set and the state's maximum is
                // non-zero. For example, a maximum of 0 gives a disabled processor.
                Modifier result = CoroutineUtils.createProcessor((Config) rememberedConfig, (Orientation) orientationState.getValue(),
                        flag && state.maximum.floatValue() != 0.0F, reverse, interactionSource);
                // Closes the replace group before the modifier is returned to the caller.
                composer.end(false);
                return result;
            }
        }
    }

    /**
     * A general constructor for any kind. It differs from the next overload only in where the
     * boolean sits among the arguments.
     */
    public ContentLambda2(Object extra, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
        this.flag = flag;
    }

    public ContentLambda2(Object extra, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.flag = flag;
        this.payload = payload;
    }
}
