/*
 * Implements a three-argument Kotlin function whose behaviour is fixed by the kind value given at
 * construction. invoke switches on that value and either measures and places a single child (kinds
 * 0, 1 and 4) or emits a small piece of UI through a Composer (every other kind). The composing
 * branches all follow one pattern: cast the arguments to a scope, a Composer and a boxed
 * change-bits Integer, ask shouldExecute whether to run, and otherwise call skipToGroupEnd. Layout
 * nodes are built by a fixed sequence of startNode, createNode or useNode, a run of Updaters.set
 * calls, the children, then endNode, so nested nodes must close in reverse order of opening.
 * Several vector icons are built on first use and kept in static fields on other classes, so later
 * calls reuse the same object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

/**
 * Each instance carries one kind and can be invoked many times with three positional arguments;
 * the casts inside each branch decide what those arguments must be, so passing the wrong types for
 * the instance's kind fails with ClassCastException at the first cast, before anything is measured
 * or emitted.
 */
public final class SettingsActionContent implements Function3 {
    // Selects which composable or layout body this instance runs.
    public final int kind;

    /**
     * Stores kind only; no other per-instance state exists, so two instances with equal kind
     * produce the same output for the same arguments.
     */
    public SettingsActionContent(int kind) {
        this.kind = kind;
    }

    /**
     * Body for kind 19: a full-width padded row holding a weighted column with a title and a
     * description, followed by a chevron character. Expects a ColumnScope, a Composer and a boxed
     * Integer of change bits, in that order.
     */
    private final Object installedAppsSection(Object p1, Object p2, Object p3) {
        ColumnScope scope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        // p3 is unboxed here; a null value throws NullPointerException and a non-Integer throws
        // ClassCastException, both before the guard below runs.
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        // getClass() on scope throws NullPointerException when scope is null, so a null first
        // argument fails here before anything is emitted; the scope is not used after this check.
        scope.getClass();
        // changed & 0x11 keeps bits 0 and 4, and the comparison is false only when bit 4 is set
        // and bit 0 is clear. Worked: changed = 16 gives 16 & 17 = 16, so false; changed = 17
        // gives 17, so true; changed = 0 gives 0, so true. When shouldExecute returns false the
        // whole body is replaced by skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Starts from the empty modifier, widens it with fill fraction 1.0, then adds 16 of
            // padding; the result is only materialized further down, after the row policy and key
            // hash have been captured.
            Modifier rowModifier = SpacingUtils.padding(BorderFactory.fillMaxWidth(Colors.empty, 1.0F), 16.0F);
            Alignment verticalAlignment = NullCallbacks.centerVertically;
            // The row policy pairs the shared default row arrangement with vertical centring; it
            // is built before startNode because it is handed to the node by the first Updaters.set
            // call right after the node exists.
            RowMeasurePolicy rowPolicy = MeasurePolicies.rowMeasurePolicy(Defaults.rowArrangement, verticalAlignment, composer, 54);
            // Long.hashCode folds the 64-bit key to an int as the high half XOR the low half; for
            // example a key of 0x0000000100000002 gives 1 ^ 2 = 3. Like the locals and the
            // materialized modifier below, it is read before startNode.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateReader locals = composer.currentLocals();
            // Materializing turns the modifier chain into the form stored on the node; it is done
            // against this composer before the node is opened, and the result is written by the
            // last set call of this node.
            Modifier materialized = BitmapDecoder.materialize(composer, rowModifier);
            UiNodeFactory.Companion.getClass();
            // Opens the row node; it is balanced by the final endNode of this body, and the column
            // opened later inside it must be closed first.
            composer.startNode();
            boolean inserting = composer.inserting;
            DefaultLocalProviderFactory nodeFactory = FocusNode.nodeFactory;
            // While inserting, a new node is created from nodeFactory; otherwise the node already
            // at this position is reused, so the set calls that follow apply to that node instead
            // of adding a second row.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = NullProviders.setMeasurePolicy;
            // The writes run in a fixed order for every node in this class: measure policy,
            // locals, key hash, then applyPending, then the modifier, which is set only after
            // applyPending.
            Updaters.set(composer, rowPolicy, setPolicy);
            ComposerSetter setLocals = NullProviders.setLocals;
            Updaters.set(composer, locals, setLocals);
            Integer boxedHash = keyHash;
            ComposerSetter setKeyHash = NullProviders.setCompositeKeyHash;
            Updaters.set(composer, boxedHash, setKeyHash);
            Updaters.applyPending(composer);
            ComposerSetter setModifier = NullProviders.setModifier;
            Updaters.set(composer, materialized, setModifier);
            // coerceAtMost(1.0, Float.MAX_VALUE) returns the smaller of the two, 1.0, so the
            // column gets a weight of exactly 1.0 with the flag set to true; the cap would only
            // change a weight larger than Float.MAX_VALUE.
            WeightModifier weight = new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            // The inner column uses the default column arrangement with start alignment and is
            // materialized from the weight modifier alone, without the padding used for the row.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Defaults.columnArrangement, NullCallbacks.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            StateReader columnLocals = composer.currentLocals();
            Modifier columnMaterialized = BitmapDecoder.materialize(composer, weight);
            composer.startNode();
            // Reads composer.inserting afresh for the column rather than reusing the value read
            // for the row; nodeFactory is the same factory in both places.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, columnPolicy, setPolicy);
            Updaters.set(composer, columnLocals, setLocals);
            // For this inner node the key hash goes through Strings.setCompositeKeyHash instead of
            // the Updaters.set plus applyPending pair used for the outer row; policy, locals and
            // modifier still use the same setters.
            Strings.setCompositeKeyHash(columnHash, composer, setKeyHash, composer);
            Updaters.set(composer, columnMaterialized, setModifier);
            // Title text in titleMedium with semiBold weight and the onSurface colour, both style
            // and colour read from ShareHolder for this composer.
            ItemKey titleStyle = ShareHolder.typography(composer).titleMedium;
            FontWeight titleWeight = FontWeight.semiBold;
            TextContent.text("Installed apps", null, ShareHolder.colors(composer).onSurface, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    1572870, 0, 131002);
            ItemKey bodyStyle = ShareHolder.typography(composer).bodySmall;
            // Description in bodySmall and onSurfaceVariant; TextUnits.sp(17) is the only
            // unit-sized value passed here besides the 0L placeholders in the other unit slots.
            TextContent.text("Browse everything on this device, see the full details of any app, and uninstall it \u2014 system apps included.",
                    null, ShareHolder.colors(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, TextUnits.sp(17), 0, false, 0, 0, null, bodyStyle, composer, 6, 48,
                    129018);
            // Closes the column, so the chevron below becomes the row's second child rather than a
            // third line of the text column.
            composer.endNode(true);
            ItemKey chevronStyle = ShareHolder.typography(composer).titleLarge;
            // The chevron is a single character drawn as text in titleLarge with the primary
            // colour, not a vector icon like the other sections use.
            TextContent.text("\u203a", null, ShareHolder.colors(composer).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, chevronStyle, composer, 6, 0,
                    131066);
            // Closes the outer row; without it the caller's next sibling would be emitted inside
            // this row.
            composer.endNode(true);
        } else {
            // Skipping leaves the nodes from the previous run in place; none of the theme reads,
            // modifiers or text calls in the branch are re-evaluated.
            composer.skipToGroupEnd();
        }
        // Composable bodies return Unit because Function3 requires an Object result; only the
        // measuring kinds return a layout result.
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 24: the label Check in labelMedium with medium weight, inside the RowScope
     * supplied by the caller; it opens no node of its own.
     */
    private final Object checkButton(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The theme is read through composer.consume and cast to AppTheme; a provided value of
            // another type throws ClassCastException here.
            ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium;
            // Same text, weight and style as case 16 in invoke, so kinds 16 and 24 produce the
            // same label.
            TextContent.text("Check", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572870, 0,
                    131006);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 21: Cancel in labelLarge with default weight; unlike case 12 in invoke, which
     * also shows Cancel, it passes a style instead of null.
     */
    private final Object cancelButton(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextContent.text("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelLarge,
                    composer, 6, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 22: a single padded, full-width column with a title and a description, without
     * the row, weight and trailing element of the other two section bodies.
     */
    private final Object installVerificationSection(Object p1, Object p2, Object p3) {
        ColumnScope scope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier columnModifier = SpacingUtils.padding(BorderFactory.fillMaxWidth(Colors.empty, 1.0F), 16.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Defaults.columnArrangement, NullCallbacks.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateReader locals = composer.currentLocals();
            Modifier materialized = BitmapDecoder.materialize(composer, columnModifier);
            UiNodeFactory.Companion.getClass();
            // Only one node is opened in this body, so the single endNode at the end balances it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(FocusNode.nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, columnPolicy, NullProviders.setMeasurePolicy);
            Updaters.set(composer, locals, NullProviders.setLocals);
            // keyHash is passed as an int and autoboxed by the call, whereas other bodies box it
            // into an Integer variable first; the stored value is the same either way.
            Updaters.set(composer, keyHash, NullProviders.setCompositeKeyHash);
            Updaters.applyPending(composer);
            Updaters.set(composer, materialized, NullProviders.setModifier);
            // localTheme is consumed at each use rather than once, so title style, title colour,
            // body style and body colour come from four separate reads of the same local.
            CompositionLocal2 localTheme = AppColors.localTheme;
            ItemKey titleStyle = ((AppTheme) composer.consume(localTheme)).typography.titleMedium;
            FontWeight titleWeight = FontWeight.semiBold;
            TextContent.text("Install verification", null, ((AppTheme) composer.consume(localTheme)).colors.onSurface, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 1572870, 0, 131002);
            ItemKey bodyStyle = ((AppTheme) composer.consume(localTheme)).typography.bodySmall;
            // Description in bodySmall with sp(17), coloured onSurfaceVariant from the AppTheme
            // local instead of from ShareHolder as in the installed-apps body.
            TextContent.text("Every install is checked against the listing's published checksum and signing key before it runs. This is always on \u2014 see Play Protect in the menu for the full status.",
                    null, ((AppTheme) composer.consume(localTheme)).colors.onSurfaceVariant, 0L, null, null, 0L, null, null, TextUnits.sp(17), 0, false, 0, 0, null, bodyStyle, composer,
                    0, 48, 129018);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 23: like the installed-apps body, a padded row holding a weighted
     * title-and-description column, but its trailing element is a restart vector icon instead of a
     * chevron character, and its colours come from the AppTheme local.
     */
    private final Object clearPersonalisationSection(Object p1, Object p2, Object p3) {
        ColumnScope scope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier rowModifier = SpacingUtils.padding(BorderFactory.fillMaxWidth(Colors.empty, 1.0F), 16.0F);
            Alignment verticalAlignment = NullCallbacks.centerVertically;
            RowMeasurePolicy rowPolicy = MeasurePolicies.rowMeasurePolicy(Defaults.rowArrangement, verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateReader locals = composer.currentLocals();
            Modifier materialized = BitmapDecoder.materialize(composer, rowModifier);
            UiNodeFactory.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            DefaultLocalProviderFactory nodeFactory = FocusNode.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = NullProviders.setMeasurePolicy;
            Updaters.set(composer, rowPolicy, setPolicy);
            ComposerSetter setLocals = NullProviders.setLocals;
            Updaters.set(composer, locals, setLocals);
            Integer boxedHash = keyHash;
            ComposerSetter setKeyHash = NullProviders.setCompositeKeyHash;
            Updaters.set(composer, boxedHash, setKeyHash);
            Updaters.applyPending(composer);
            ComposerSetter setModifier = NullProviders.setModifier;
            Updaters.set(composer, materialized, setModifier);
            // The weight again resolves to 1.0, since coerceAtMost(1.0, Float.MAX_VALUE) returns
            // the smaller value.
            WeightModifier weight = new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Defaults.columnArrangement, NullCallbacks.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            StateReader columnLocals = composer.currentLocals();
            Modifier columnMaterialized = BitmapDecoder.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, columnPolicy, setPolicy);
            Updaters.set(composer, columnLocals, setLocals);
            Strings.setCompositeKeyHash(columnHash, composer, setKeyHash, composer);
            Updaters.set(composer, columnMaterialized, setModifier);
            CompositionLocal2 localTheme = AppColors.localTheme;
            ItemKey titleStyle = ((AppTheme) composer.consume(localTheme)).typography.titleMedium;
            FontWeight titleWeight = FontWeight.semiBold;
            TextContent.text("Clear personalisation", null, ((AppTheme) composer.consume(localTheme)).colors.onSurface, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 1572870, 0, 131002);
            ItemKey bodyStyle = ((AppTheme) composer.consume(localTheme)).typography.bodySmall;
            TextContent.text("Erase what the store has learned about your interests \u2014 the dismissed categories, the derived interests and the on-device search and usage history it ranks with. Your favourites and install history are kept.",
                    null, ((AppTheme) composer.consume(localTheme)).colors.onSurfaceVariant, 0L, null, null, 0L, null, null, TextUnits.sp(17), 0, false, 0, 0, null, bodyStyle, composer,
                    0, 48, 129018);
            // Closes the column before the icon so that the icon is placed beside the text inside
            // the row, not beneath it.
            composer.endNode(true);
            // The icon is built on first use and cached.
            Marker restartIcon = TextUnits.restartIcon;
            // The cache is a static field on TextUnits, so all instances and all kind-23 calls
            // share one icon once it is built; while the field is null, each call builds a new
            // one.
            if (restartIcon == null) {
                // Builder for a vector named Rounded.RestartAlt; its shape comes from the two
                // paths added below, each with its own fill.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.RestartAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                List emptyPath = EmptyPaths.emptyPath;
                long black;
                // black is captured in the same expression so the second path's fill reuses the
                // same colour value; the icon call below separately passes the theme's
                // onSurfaceVariant colour.
                SolidColor fill = new SolidColor(black = Color2.black);
                AtomicCounter path = new AtomicCounter(20, (byte) 0);
                // Methods named relative take offsets from the current point, while the others
                // take absolute coordinates, so reordering or dropping one command shifts every
                // later relative segment of the shape.
                path.moveTo(12.0F, 5.0F);
                path.verticalLineToAbsolute(3.21F);
                path.relativeCubicTo(0.0F, -0.45F, -0.54F, -0.67F, -0.85F, -0.35F);
                path.lineTo(8.35F, 5.65F);
                path.relativeCubicTo(-0.2F, 0.2F, -0.2F, 0.51F, 0.0F, 0.71F);
                path.relativeLineTo(2.79F, 2.79F);
                path.cubicTo(11.46F, 9.46F, 12.0F, 9.24F, 12.0F, 8.79F);
                path.verticalLineToAbsolute(7.0F);
                path.relativeCubicTo(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                path.relativeCubicTo(0.0F, 2.72F, -1.83F, 5.02F, -4.31F, 5.75F);
                path.cubicTo(13.27F, 18.87F, 13.0F, 19.27F, 13.0F, 19.7F);
                path.verticalLineTo(0.0F);
                path.relativeCubicTo(0.0F, 0.65F, 0.62F, 1.16F, 1.25F, 0.97F);
                path.cubicTo(17.57F, 19.7F, 20.0F, 16.64F, 20.0F, 13.0F);
                path.cubicTo(20.0F, 8.58F, 16.42F, 5.0F, 12.0F, 5.0F);
                path.close();
                // path.nodes must be an ArrayList at runtime for this cast; any other list type
                // throws ClassCastException before the path is added.
                ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                SolidColor secondFill = new SolidColor(black);
                // The second path begins through AppendUtil.startPath at (6, 13) rather than a
                // bare AtomicCounter followed by moveTo.
                AtomicCounter secondPath = AppendUtil.startPath(6.0F, 13.0F);
                secondPath.relativeCubicTo(0.0F, -1.34F, 0.44F, -2.58F, 1.19F, -3.59F);
                secondPath.relativeCubicTo(0.3F, -0.4F, 0.26F, -0.95F, -0.09F, -1.31F);
                secondPath.relativeLineTo(0.0F, 0.0F);
                secondPath.cubicTo(6.68F, 7.68F, 5.96F, 7.72F, 5.6F, 8.2F);
                secondPath.cubicTo(4.6F, 9.54F, 4.0F, 11.2F, 4.0F, 13.0F);
                secondPath.relativeCubicTo(0.0F, 3.64F, 2.43F, 6.7F, 5.75F, 7.67F);
                secondPath.cubicTo(10.38F, 20.86F, 11.0F, 20.35F, 11.0F, 19.7F);
                secondPath.verticalLineTo(0.0F);
                secondPath.relativeCubicTo(0.0F, -0.43F, -0.27F, -0.83F, -0.69F, -0.95F);
                secondPath.cubicTo(7.83F, 18.02F, 6.0F, 15.72F, 6.0F, 13.0F);
                secondPath.close();
                // Both paths go into the same builder before build, so the cached icon holds both
                // shapes as one vector.
                ImageVectorBuilder.addPath(builder, (ArrayList) secondPath.nodes, secondFill);
                restartIcon = builder.build();
                // Writing the built icon back to the static field is what makes later calls skip
                // the whole construction block.
                TextUnits.restartIcon = restartIcon;
            }
            // Draws the icon as the row's last child, coloured with the theme's onSurfaceVariant
            // value.
            NavigationBar.icon(restartIcon, null, null, ((AppTheme) composer.consume(localTheme)).colors.onSurfaceVariant, composer, 48, 4);
            // Closes the outer row opened at the start of this body, balancing the two startNode
            // calls.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 25: Restore all in labelMedium with medium weight, placed directly in the
     * caller's row.
     */
    private final Object restoreAllButton(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium;
            TextContent.text("Restore all", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572870, 0,
                    131006);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 26: Restore purchases, styled the same as the other labelMedium, medium-weight
     * buttons.
     */
    private final Object restorePurchasesButton(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium;
            TextContent.text("Restore purchases", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    1572870, 0, 131006);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 27: Reset in labelSmall with default weight, the only label in this class that
     * uses labelSmall.
     */
    private final Object resetButton(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        SectionSingleton marker = SectionSingleton.INSTANCE;
        scope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextContent.text("Reset", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelSmall,
                    composer, 6, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        // These shared values are read once before the switch; the private bodies reached from it
        // read their own copies.
        CryptoProviderFactory rowArrangement = Defaults.rowArrangement;
        DefaultLocalProviderFactory nodeFactory = FocusNode.nodeFactory;
        Colors emptyModifier = Colors.empty;
        // fallback is never reassigned, so each "? true : fallback" below reduces to the bare
        // comparison used in the other branches.
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    MeasureScope scope = (MeasureScope) p1;
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) p2;
                    Constraints3 constraints = (Constraints3) p3;
                    // roundToPx converts 10 in the scope's units to whole pixels; if it yields 25,
                    // doublePadding becomes 50.
                    int padding = scope.roundToPx(10.0F);
                    long value = constraints.value;
                    int doublePadding = padding * 2;
                    // The incoming constraints are offset with doublePadding as the horizontal
                    // argument and 0 as the vertical one, so only the width side of the
                    // constraints is adjusted before measuring.
                    Placeable placeable = measurable.measure(ConstraintFactory.offset(value, doublePadding, 0));
                    int height = placeable.height;
                    // Reported width is the child's width minus doublePadding while its height
                    // passes through. Worked: padding 25 and a child measured 300 by 40 give a
                    // layout of 250 by 40. SizeLambda receives the padding, 0 and the placeable
                    // for placement.
                    return MeasureScope.layout(scope, placeable.width - doublePadding, height, new SizeLambda(padding, 0, placeable));
                }
            case 1:
                {
                    MeasureScope scope = (MeasureScope) p1;
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) p2;
                    Constraints3 constraints = (Constraints3) p3;
                    int padding = scope.roundToPx(10.0F);
                    long value = constraints.value;
                    int doublePadding = padding * 2;
                    // Mirror of case 0 on the other axis: doublePadding goes to the vertical
                    // argument and the horizontal one stays 0.
                    Placeable placeable = measurable.measure(ConstraintFactory.offset(value, 0, doublePadding));
                    // Height shrinks by doublePadding while width passes through. Worked: padding
                    // 25 and a child of 300 by 120 give a layout of 300 by 70.
                    int height = placeable.height - doublePadding;
                    // SizeLambda receives 1 here where case 0 passes 0; padding and placeable are
                    // passed the same way in both.
                    return MeasureScope.layout(scope, placeable.width, height, new SizeLambda(padding, 1, placeable));
                }
            // Kind 2: a padded row whose inner spaced row holds an upload icon and the Export app
            // list title, followed by a faded chevron. Two nodes are opened and closed in nested
            // order.
            case 2:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier rowModifier = SpacingUtils.padding(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 16.0F);
                        Alignment verticalAlignment = NullCallbacks.centerVertically;
                        RowMeasurePolicy rowPolicy = MeasurePolicies.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = BitmapDecoder.materialize(composer, rowModifier);
                        UiNodeFactory.Companion.getClass();
                        composer.startNode();
                        // The outer row is built with the same create-or-reuse and setter sequence
                        // as in installedAppsSection.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter setPolicy = NullProviders.setMeasurePolicy;
                        Updaters.set(composer, rowPolicy, setPolicy);
                        ComposerSetter setLocals = NullProviders.setLocals;
                        Updaters.set(composer, locals, setLocals);
                        Integer boxedHash = keyHash;
                        ComposerSetter setKeyHash = NullProviders.setCompositeKeyHash;
                        Updaters.set(composer, boxedHash, setKeyHash);
                        Updaters.applyPending(composer);
                        ComposerSetter setModifier = NullProviders.setModifier;
                        Updaters.set(composer, materialized, setModifier);
                        // The inner row uses a SpacedArrangement built with 12.0F instead of the
                        // default row arrangement, with the same vertical centring as the outer
                        // row.
                        RowMeasurePolicy innerPolicy = MeasurePolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AssertionHelper(13)), verticalAlignment, composer, 54);
                        int innerHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader innerLocals = composer.currentLocals();
                        // The inner row materializes the bare empty modifier, with no width fill
                        // or padding of its own.
                        Modifier innerMaterialized = BitmapDecoder.materialize(composer, emptyModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, innerPolicy, setPolicy);
                        Updaters.set(composer, innerLocals, setLocals);
                        Strings.setCompositeKeyHash(innerHash, composer, setKeyHash, composer);
                        Updaters.set(composer, innerMaterialized, setModifier);
                        // The icon is built on first use and cached.
                        Marker icon = IconCache.uploadIcon;
                        // Same cache scheme as the other icons, here in IconCache.uploadIcon; the
                        // block runs only while that field is null.
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Upload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            List emptyPath = EmptyPaths.emptyPath;
                            SolidColor fill = new SolidColor(Color2.black);
                            AtomicCounter path = new AtomicCounter(20, (byte) 0);
                            path.moveTo(10.0F, 16.0F);
                            path.horizontalLineTo(4.0F);
                            path.relativeCubicTo(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineTo(-5.0F);
                            path.horizontalLineTo(1.59F);
                            path.relativeCubicTo(0.89F, 0.0F, 1.34F, -1.08F, 0.71F, -1.71F);
                            path.lineTo(12.71F, 3.7F);
                            path.relativeCubicTo(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.lineTo(6.71F, 8.29F);
                            path.relativeCubicTo(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
                            path.lineTo(9.0F, 10.0F);
                            path.verticalLineTo(5.0F);
                            path.relativeCubicTo(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.close();
                            // After the first close, moveTo begins a second subpath in the same
                            // node list; both subpaths are filled by the single addPath call
                            // below.
                            path.moveTo(6.0F, 18.0F);
                            path.horizontalLineTo(12.0F);
                            path.relativeCubicTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.relativeQuadTo(-0.45F, 1.0F, -1.0F, 1.0F);
                            path.lineTo(6.0F, 20.0F);
                            path.relativeCubicTo(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.relativeQuadTo(0.45F, -1.0F, 1.0F, -1.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                            icon = builder.build();
                            IconCache.uploadIcon = icon;
                        }
                        CompositionLocal2 localTheme = AppColors.localTheme;
                        long tint = ((AppTheme) composer.consume(localTheme)).colors.primary;
                        // Upload icon at size 28 in the theme's primary colour, first child of the
                        // inner row.
                        NavigationBar.icon(icon, null, BorderFactory.size(emptyModifier, 28.0F), tint, composer, 432, 0);
                        int base = Spacing.base;
                        ItemKey titleStyle = ((AppTheme) composer.consume(localTheme)).typography.titleMedium;
                        FontWeight titleWeight = FontWeight.semiBold;
                        TextContent.text("Export app list", null, ((AppTheme) composer.consume(localTheme)).colors.onSurface, 0L, titleWeight, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, titleStyle, composer, 1572864, 0, 131002);
                        // Closes the inner row so the chevron becomes its sibling inside the outer
                        // row.
                        composer.endNode(true);
                        Marker chevron = DimensionValue.chevronIcon();
                        // The chevron colour is onSurfaceVariant passed through copyWithAlpha with
                        // 0.4, so it differs from the title colour even though both come from the
                        // same theme.
                        long chevronTint = Color2.copyWithAlpha(0.4F, ((AppTheme) composer.consume(localTheme)).colors.onSurfaceVariant);
                        NavigationBar.icon(chevron, null, BorderFactory.size(emptyModifier, 18.0F), chevronTint, composer, 432, 0);
                        // Closes the outer row, balancing the two startNode calls of this branch.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 3: same structure as kind 2 with the Import app list title; its icon comes from
            // BorderModifiers.importIcon() rather than an inline builder with a cache check.
            case 3:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // With fallback false, this guard is the same test as in kind 2, so both run
                    // or skip under the same change bits.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        Modifier rowModifier = SpacingUtils.padding(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 16.0F);
                        Alignment verticalAlignment = NullCallbacks.centerVertically;
                        RowMeasurePolicy rowPolicy = MeasurePolicies.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = BitmapDecoder.materialize(composer, rowModifier);
                        UiNodeFactory.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter setPolicy = NullProviders.setMeasurePolicy;
                        Updaters.set(composer, rowPolicy, setPolicy);
                        ComposerSetter setLocals = NullProviders.setLocals;
                        Updaters.set(composer, locals, setLocals);
                        Integer boxedHash = keyHash;
                        ComposerSetter setKeyHash = NullProviders.setCompositeKeyHash;
                        Updaters.set(composer, boxedHash, setKeyHash);
                        Updaters.applyPending(composer);
                        ComposerSetter setModifier = NullProviders.setModifier;
                        Updaters.set(composer, materialized, setModifier);
                        RowMeasurePolicy innerPolicy = MeasurePolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AssertionHelper(13)), verticalAlignment, composer, 54);
                        int innerHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader innerLocals = composer.currentLocals();
                        Modifier innerMaterialized = BitmapDecoder.materialize(composer, emptyModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, innerPolicy, setPolicy);
                        Updaters.set(composer, innerLocals, setLocals);
                        Strings.setCompositeKeyHash(innerHash, composer, setKeyHash, composer);
                        Updaters.set(composer, innerMaterialized, setModifier);
                        Marker icon = BorderModifiers.importIcon();
                        CompositionLocal2 localTheme = AppColors.localTheme;
                        long tint = ((AppTheme) composer.consume(localTheme)).colors.primary;
                        NavigationBar.icon(icon, null, BorderFactory.size(emptyModifier, 28.0F), tint, composer, 432, 0);
                        int base = Spacing.base;
                        ItemKey titleStyle = ((AppTheme) composer.consume(localTheme)).typography.titleMedium;
                        FontWeight titleWeight = FontWeight.semiBold;
                        TextContent.text("Import app list", null, ((AppTheme) composer.consume(localTheme)).colors.onSurface, 0L, titleWeight, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, titleStyle, composer, 1572864, 0, 131002);
                        composer.endNode(true);
                        Marker chevron = DimensionValue.chevronIcon();
                        long chevronTint = Color2.copyWithAlpha(0.4F, ((AppTheme) composer.consume(localTheme)).colors.onSurfaceVariant);
                        NavigationBar.icon(chevron, null, BorderFactory.size(emptyModifier, 18.0F), chevronTint, composer, 432, 0);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    MeasureScope scope = (MeasureScope) p1;
                    // Kind 4 measures the child with the incoming constraints unchanged and
                    // reports exactly the child's width and height.
                    Placeable placeable = ((IntrinsicMeasurable) p2).measure(((Constraints3) p3).value);
                    // layoutWithLines also receives an AlignmentLinesLambda, and placement goes
                    // through a PlacementLambda holding the placeable.
                    return MeasureScope.layoutWithLines(scope, placeable.width, placeable.height, new AlignmentLinesLambda(13), new PlacementLambda(placeable, 2));
                }
            case 5:
                {
                    // Kind 5: a plain Retry label with no style argument, unlike kind 17, which
                    // also shows Retry but passes labelMedium.
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    ContentSingleton marker = ContentSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        TextContent.text("Retry", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kinds 6 to 9 share one shape: a full-width Box with top-start alignment
                    // whose only content is NumberFormatter.render, differing only in the padding
                    // and in render's first argument.
                    ColumnScope2 scope = (ColumnScope2) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    ContentSingleton marker = ContentSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // paddingWithMask is passed 0, 8, 0, 0 and 13; only the second of the four
                        // values is non-zero.
                        Modifier boxModifier = SpacingUtils.paddingWithMask(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy2 boxPolicy = BoxPolicies.boxMeasurePolicy(NullCallbacks.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = BitmapDecoder.materialize(composer, boxModifier);
                        UiNodeFactory.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, boxPolicy, NullProviders.setMeasurePolicy);
                        Updaters.set(composer, locals, NullProviders.setLocals);
                        Updaters.set(composer, keyHash, NullProviders.setCompositeKeyHash);
                        Updaters.applyPending(composer);
                        Updaters.set(composer, materialized, NullProviders.setModifier);
                        // render runs while the box node is open, so whatever it emits becomes the
                        // box's content before endNode closes it.
                        NumberFormatter.render(6, 6, composer, null);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Kind 7 repeats kind 6 exactly, with the same padding values and the same
                    // render arguments.
                    ColumnScope2 scope = (ColumnScope2) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    ContentSingleton marker = ContentSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier boxModifier = SpacingUtils.paddingWithMask(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy2 boxPolicy = BoxPolicies.boxMeasurePolicy(NullCallbacks.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = BitmapDecoder.materialize(composer, boxModifier);
                        UiNodeFactory.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, boxPolicy, NullProviders.setMeasurePolicy);
                        Updaters.set(composer, locals, NullProviders.setLocals);
                        Updaters.set(composer, keyHash, NullProviders.setCompositeKeyHash);
                        Updaters.applyPending(composer);
                        Updaters.set(composer, materialized, NullProviders.setModifier);
                        NumberFormatter.render(6, 6, composer, null);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ColumnScope2 scope = (ColumnScope2) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    ContentSingleton marker = ContentSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Kind 8 raises the second padding value to 16.0 and calls render with 5
                        // as its first argument.
                        Modifier boxModifier = SpacingUtils.paddingWithMask(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy2 boxPolicy = BoxPolicies.boxMeasurePolicy(NullCallbacks.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = BitmapDecoder.materialize(composer, boxModifier);
                        UiNodeFactory.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, boxPolicy, NullProviders.setMeasurePolicy);
                        Updaters.set(composer, locals, NullProviders.setLocals);
                        Updaters.set(composer, keyHash, NullProviders.setCompositeKeyHash);
                        Updaters.applyPending(composer);
                        Updaters.set(composer, materialized, NullProviders.setModifier);
                        NumberFormatter.render(5, 6, composer, null);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ColumnScope2 scope = (ColumnScope2) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    ContentSingleton marker = ContentSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Kind 9 drops the padding and uses only the full-width modifier, calling
                        // render with 2 as its first argument.
                        Modifier boxModifier = BorderFactory.fillMaxWidth(emptyModifier, 1.0F);
                        MeasurePolicy2 boxPolicy = BoxPolicies.boxMeasurePolicy(NullCallbacks.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = BitmapDecoder.materialize(composer, boxModifier);
                        UiNodeFactory.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, boxPolicy, NullProviders.setMeasurePolicy);
                        Updaters.set(composer, locals, NullProviders.setLocals);
                        Updaters.set(composer, keyHash, NullProviders.setCompositeKeyHash);
                        Updaters.applyPending(composer);
                        Updaters.set(composer, materialized, NullProviders.setModifier);
                        NumberFormatter.render(2, 6, composer, null);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    ContentSingleton marker = ContentSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        // The icon is built on first use and cached.
                        Marker icon = ConstantTagHolder.playArrowIcon;
                        // The play-arrow icon is cached in ConstantTagHolder.playArrowIcon and
                        // built only while that field is null.
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            List emptyPath = EmptyPaths.emptyPath;
                            SolidColor fill = new SolidColor(Color2.black);
                            // The path nodes are listed directly instead of through a path helper;
                            // 32 is only the initial capacity, and eight nodes are added, ending
                            // with ClosePath.
                            ArrayList nodes = new ArrayList<>(32);
                            nodes.add(new MoveToPath(8.0F, 6.82F));
                            nodes.add(new HorizontalPath(10.36F));
                            nodes.add(new CurvePath(0.0F, 0.79F, 0.87F, 1.27F, 1.54F, 0.84F));
                            nodes.add(new RelativeLineTo(8.14F, -5.18F));
                            nodes.add(new CurvePath(0.62F, -0.39F, 0.62F, -1.29F, 0.0F, -1.69F));
                            nodes.add(new LineToPath(9.54F, 5.98F));
                            nodes.add(new QuadPath(8.87F, 5.55F, 8.0F, 6.03F, 8.0F, 6.82F));
                            nodes.add(ClosePath.INSTANCE);
                            ImageVectorBuilder.addPath(builder, nodes, fill);
                            icon = builder.build();
                            ConstantTagHolder.playArrowIcon = icon;
                        }
                        // Icon at size 18 with 0L passed as its colour, the same form used by
                        // kinds 11 and 18.
                        NavigationBar.icon(icon, null, BorderFactory.size(emptyModifier, 18.0F), 0L, composer, 432, 8);
                        // An 8-wide spacer separates icon and label inside the caller's row; no
                        // node is opened by this branch.
                        NodeCoordinator.spacer(composer, BorderFactory.width(emptyModifier, 8.0F));
                        ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelLarge;
                        TextContent.text("Watch trailer", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                                composer, 1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    ContentSingleton marker = ContentSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        // The icon is built on first use and cached.
                        Marker icon = ShareHolder.shareIcon;
                        // The share icon is cached in ShareHolder.shareIcon with the same
                        // build-once null check.
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            List emptyPath = EmptyPaths.emptyPath;
                            SolidColor fill = new SolidColor(Color2.black);
                            AtomicCounter path = AppendUtil.startPath(18.0F, 16.08F);
                            path.relativeCubicTo(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                            path.lineTo(8.91F, 12.7F);
                            path.relativeCubicTo(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                            path.relativeQuadTo(-0.04F, -0.47F, -0.09F, -0.7F);
                            path.relativeLineTo(7.05F, -4.11F);
                            path.relativeCubicTo(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                            path.relativeCubicTo(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                            path.relativeQuadTo(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.relativeQuadTo(-3.0F, 1.34F, -3.0F, 3.0F);
                            path.relativeCubicTo(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                            path.lineTo(8.04F, 9.81F);
                            path.cubicTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                            path.relativeCubicTo(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.relativeQuadTo(1.34F, 3.0F, 3.0F, 3.0F);
                            path.relativeCubicTo(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                            path.relativeLineTo(7.12F, 4.16F);
                            path.relativeCubicTo(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                            path.relativeCubicTo(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                            path.relativeQuadTo(2.92F, -1.31F, 2.92F, -2.92F);
                            path.relativeQuadTo(-1.31F, -2.92F, -2.92F, -2.92F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                            icon = builder.build();
                            ShareHolder.shareIcon = icon;
                        }
                        NavigationBar.icon(icon, null, BorderFactory.size(emptyModifier, 18.0F), 0L, composer, 432, 8);
                        // This spacer is 6 wide, narrower than the 8 of kind 10, and the label
                        // below uses semiBold instead of medium.
                        NodeCoordinator.spacer(composer, BorderFactory.width(emptyModifier, 6.0F));
                        ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelLarge;
                        TextContent.text("Share", null, 0L, 0L, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    // Kinds 12 and 13 pass null as the style and 262142 as the last argument, the
                    // same form used by kinds 5 and 28.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        TextContent.text("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        TextContent.text("Crop & Save", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium;
                        // Kinds 14, 15 and 16 differ only in their label text; all use labelMedium
                        // with medium weight.
                        TextContent.text("Grant", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium;
                        TextContent.text("Set up", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium;
                        // Same output as checkButton, reached through kind 16 instead of kind 24.
                        TextContent.text("Check", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        // Retry in labelMedium with default weight, unlike kind 5, which passes no
                        // style at all.
                        TextContent.text("Retry", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        // Kind 18 places a 14-sized edit icon, a 4-wide spacer, then the Edit
                        // label, all directly in the caller's row.
                        NavigationBar.icon(DimensionValue.editIcon(), null, BorderFactory.size(emptyModifier, 14.0F), 0L, composer, 432, 8);
                        NodeCoordinator.spacer(composer, BorderFactory.width(emptyModifier, 4.0F));
                        ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelMedium;
                        TextContent.text("Edit", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                // Kind 19 and kinds 21 to 27 forward the same three arguments unchanged to private
                // bodies with the same argument contract.
                return installedAppsSection(p1, p2, p3);
            case 20:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    SectionSingleton marker = SectionSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        ItemKey labelStyle = ((AppTheme) composer.consume(AppColors.localTheme)).typography.labelLarge;
                        // Save uses labelLarge with medium weight, unlike the labelMedium buttons
                        // around it.
                        TextContent.text("Save", null, 0L, 0L, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                1572870, 0, 131006);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                return cancelButton(p1, p2, p3);
            case 22:
                return installVerificationSection(p1, p2, p3);
            case 23:
                return clearPersonalisationSection(p1, p2, p3);
            case 24:
                return checkButton(p1, p2, p3);
            case 25:
                return restoreAllButton(p1, p2, p3);
            case 26:
                return restorePurchasesButton(p1, p2, p3);
            case 27:
                return resetButton(p1, p2, p3);
            case 28:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    DialogSingleton marker = DialogSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        // NO, THANKS passes null as its style and no weight, like kinds 5, 12 and
                        // 13.
                        TextContent.text("NO, THANKS", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for every kind not matched above, which means any value outside 0 to
                    // 28; draws UPDATE in bold with no style.
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    DialogSingleton marker = DialogSingleton.INSTANCE;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        TextContent.text("UPDATE", null, 0L, 0L, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                1572870, 0, 262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind exactly as the one-argument constructor does, so instances built either way
     * dispatch the same.
     */
    public SettingsActionContent(ActionListener listener, int kind) {
        this.kind = kind;
    }
}
