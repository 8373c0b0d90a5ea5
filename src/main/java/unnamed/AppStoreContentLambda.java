/*
 * Renders small fixed pieces of app-store UI through one Function2, choosing the piece by the id
 * passed at construction. invoke takes a Composer and a boxed change mask, and each branch either
 * emits its content or calls skipToGroupEnd when shouldExecute reports there is nothing to redo.
 * The content includes labels, icons, a divider, and two card layouts where a row node holds an
 * icon and a weighted column of texts. Three branches build vector icons on first use and keep
 * them in static fields for later runs. Colors come from the ColorScheme in
 * AppColors.LocalMaterialTheme, and ids 23 to 27, and any id outside 0 to 28, add nothing.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * One class serves many content blocks. Instances differ only in id, and every call goes through
 * invoke, which also returns Unit.INSTANCE on every path.
 */
public final class AppStoreContentLambda implements Function2 {
    /**
     * Picks the switch branch in invoke and never changes after construction. Values 0 to 21 are
     * handled inline, 22 to 28 go to the private helpers, and all other values, negative ones
     * included, reach the default branch.
     */
    public final int id;

    /**
     * Accepts any int without a check. An id that matches no case is not rejected here; it renders
     * nothing when invoke runs.
     */
    public AppStoreContentLambda(int id) {
        this.id = id;
    }

    /**
     * Body for id 22. It draws the fixed chip label with no modifier, color or style, so
     * TextContent.render uses its own fallbacks for everything but the text.
     */
    private final Object installedOnlyLabel(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        ChipScope scope = ChipScope.INSTANCE;
        // shouldExecute receives whether the low two bits of changed differ from 2 and the low
        // bit. For example, changed 0 or 3 gives true as the first argument, while changed 2 or 6
        // gives false, because 6 & 3 is 2. When shouldExecute returns false, the branch only calls
        // skipToGroupEnd and draws nothing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextContent.render("Installed only", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for id 23. It adds no UI. When shouldExecute is true it just returns, and when false it
     * tells the composer to skip the rest of the group, so the composer still sees a valid group
     * either way.
     */
    private final Object emptyContentCase23(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as emptyContentCase23, reached for id 24.
     */
    private final Object emptyContentCase24(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as emptyContentCase23, reached for id 25.
     */
    private final Object emptyContentCase25(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as emptyContentCase23, reached for id 26.
     */
    private final Object emptyContentCase26(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as emptyContentCase23, reached for id 27, and the same as the default branch of
     * invoke.
     */
    private final Object emptyContentCase27(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for id 28. It emits one divider, or skips the group when the composer has nothing to
     * redo.
     */
    private final Object dividerContent(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passes null, 0.0F and 0L for the first three arguments, so Widgets.divider falls
            // back to its own modifier, thickness-like value and color.
            Widgets.divider(null, 0.0F, 0L, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Reads the final field once into a local, and the switch below dispatches on that value.
        int id = this.id;
        // Node factory shared by the layout branches 1, 2 and 4, which hand it to createNode when
        // the composer is inserting new nodes.
        Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
        // Empty modifier that every branch uses as the base before adding padding, size or weight.
        Modifier modifier = Modifier.Companion;
        // Because this is false, the branches that write "(changed & 3) != 2 ? true : defaultFlag"
        // get the same value as the plain comparison. For example, changed 2 makes the comparison
        // false, and the ternary then picks defaultFlag, which is also false.
        boolean defaultFlag = false;
        // Cases 0 to 21 are written inline, 22 to 28 call the private helpers above, and anything
        // else goes to default. Adding a block means adding a case here and creating instances
        // with the new id.
        switch (id) {
            case 0:
                {
                    // o must be a Composer and o1 a non-null Integer. Otherwise the cast or the
                    // unboxing throws ClassCastException or NullPointerException before anything
                    // renders, and the same holds in every branch.
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // The CardScope, MenuItemScope, ChipScope and ComposeLambdaCache values that
                    // the branches fetch are never read. Only the composer and change mask decide
                    // the output.
                    CardScope scope = CardScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // consume reads the ColorScheme at this point in the composition. Because
                        // the read is recorded, a change to that local makes this block run again
                        // with the new colors.
                        CompositionLocal themeLocal = AppColors.LocalMaterialTheme;
                        TextStyle bodyStyle = SharedHelpers.getCurrentTextScale(composer).getBodyMedium();
                        long textColor = ColorValues.onSurfaceVariant((ColorScheme) composer.consume(themeLocal));
                        // Single paragraph with HashHelper.padding applied at 16.0F, in the
                        // onSurfaceVariant color and the bodyMedium style.
                        TextContent.render("No subscriptions on this device. Plans are on Payments & subscriptions.",
                                HashHelper.padding(modifier, 16.0F), textColor, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, bodyStyle, composer, 54, 0, 131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Card body that emits one column layout node holding a bold-ish title and a body
            // paragraph. Both texts are emitted between startNode and endNode, so they become
            // children of that column.
            case 1:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    CardScope scope = CardScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier padded = HashHelper.padding(modifier, 16.0F);
                        // Column measure policy using spacedBy(8.0F) between children and START
                        // alignment. It is built before the node opens and attached after it
                        // exists.
                        MeasurePolicy columnPolicy = HashUtil.rememberColumn(
                                Arrangements.spacedBy(8.0F), Alignments.START,
                                composer, 6);
                        // Folds the composer's 64-bit compound key into an int by xor-ing its high
                        // and low halves. For example, a key of 0x0000000500000003 gives 5 ^ 3 =
                        // 6.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        // Captures the composition locals at this point, so the node sees the same
                        // locals as the surrounding content.
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // Turns the padded modifier into the form the node stores, resolving it
                        // against this composer before the node is opened.
                        Modifier materialized = BitmapDecoder.materialize(composer, padded);
                        // Opens the layout node. Every startNode in this class is matched by an
                        // endNode further down, and the texts emitted in between become its
                        // children.
                        composer.startNode();
                        // On first composition at this spot, the composer is inserting and a new
                        // node is built from nodeFactory. On later passes the existing node is
                        // reused instead.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The node must exist before these setters run. The key hash is set and
                        // then synced, and the modifier comes last, which is the same order used
                        // by the other layout branches.
                        NodeUpdater.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
                        NodeUpdater.set(composer, hashCode, NodeSetters.SET_KEY_HASH);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
                        CompositionLocal themeLocal = AppColors.LocalMaterialTheme;
                        TextStyle titleStyle = SharedHelpers.getCurrentTextScale(composer).getTitleMedium();
                        FontWeight weight = FontWeight.Companion.getSemiBold();
                        // Title line that uses the onSurface color, a semibold weight and the
                        // titleMedium style.
                        TextContent.render("Reporting a bad app", null,
                                ColorValues.onSurface((ColorScheme) composer.consume(themeLocal)), 0L, weight,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0,
                                131002);
                        TextStyle bodyStyle = SharedHelpers.getCurrentTextScale(composer).getBodyMedium();
                        // Explanation paragraph below the title, in onSurfaceVariant with the
                        // bodyMedium style.
                        TextContent.render("Long-press an app on the home screen to hide it, or remove it from My apps & games. A hidden app never appears in the feed again on this device.",
                                null, ColorValues.onSurfaceVariant((ColorScheme) composer.consume(themeLocal)),
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0,
                                131066);
                        // Closes the column. Without this call the following content would be
                        // attached inside it.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Card body with two nested nodes. An outer row holds an icon and an inner column, and
            // the column holds a heading and a description.
            case 2:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    CardScope scope = CardScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier padded = HashHelper.padding(modifier, 16.0F);
                        Alignment.Vertical verticalAlignment = Alignments.CENTER_VERTICALLY;
                        // Row measure policy using spacedBy(14.0F) between the icon and the
                        // column, with children centered vertically.
                        MeasurePolicy rowPolicy = RowPolicies.rememberRow(
                                Arrangements.spacedBy(14.0F), verticalAlignment,
                                composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = BitmapDecoder.materialize(composer, padded);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Each setter is kept in a local so the inner column can apply the same
                        // four setters later without reading NodeSetters again.
                        Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        Function2 setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdater.set(composer, localMap, setLocalMap);
                        // Boxes the folded hash because the setter takes an object value.
                        Integer boxedHash = hashCode;
                        Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                        NodeUpdater.set(composer, boxedHash, setKeyHash);
                        NodeUpdater.syncKeyHash(composer);
                        Function2 setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdater.set(composer, materialized, setModifier);
                        ImageVector icon = SharedIcons.verifiedIcon();
                        CompositionLocal themeLocal = AppColors.LocalMaterialTheme;
                        long primary = ColorValues.primary((ColorScheme) composer.consume(themeLocal));
                        // The icon is emitted before the inner column opens, which makes it the
                        // row's first child. It is sized at 32.0F and tinted with the theme's
                        // primary color.
                        IconView.render(icon, null, BorderFactory.size(modifier, 32.0F), primary, composer, 432, 0);
                        // coerceAtMost(1.0F, Float.MAX_VALUE) leaves 1.0F, so the column gets
                        // weight 1 with fill set. It takes the row width left over after the 32.0F
                        // icon and the 14.0F spacing.
                        LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                        // Inner column that stacks its children from the top, aligned at START,
                        // with no extra spacing.
                        MeasurePolicy columnPolicy = HashUtil.rememberColumn(Arrangements.TOP, Alignments.START,
                                composer, 0);
                        // The hash is read again after the row node opened, so the column gets its
                        // own key hash instead of reusing the row's.
                        int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = BitmapDecoder.materialize(composer, weight);
                        // Nested node inside the row. It follows the same create-or-reuse step as
                        // the row.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, columnLocalMap, setLocalMap);
                        // For the column, the key hash goes through InlineHelpers.setKeyHash with
                        // the same SET_KEY_HASH setter, where the row used NodeUpdater.set
                        // followed by syncKeyHash.
                        InlineHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, columnModifier, setModifier);
                        TextStyle headingStyle = SharedHelpers.getCurrentTextScale(composer).getTitleLarge();
                        FontWeight fontWeight = FontWeight.Companion.getBold();
                        // Heading that uses the titleLarge style, a bold weight and the onSurface
                        // color.
                        TextContent.render("Every install is checked", null,
                                ColorValues.onSurface((ColorScheme) composer.consume(themeLocal)), 0L,
                                fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer,
                                1572870, 0, 131002);
                        // The sentence is built each time this branch executes. The middle part is
                        // whatever getName returns for the branding of
                        // TenantConfigCache.getCurrent() at that moment.
                        String description = InlineHelpers.concat("Before an app installs, ",
                                TenantConfigCache.getCurrent().getBranding().getName(),
                                " verifies its checksum and signing certificate against the release the store published.");
                        TextStyle bodyStyle = SharedHelpers.getCurrentTextScale(composer).getBodyMedium();
                        TextContent.render(description, null,
                                ColorValues.onSurfaceVariant((ColorScheme) composer.consume(themeLocal)), 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                                131066);
                        // The first endNode closes the inner column and the second closes the row.
                        // Both are needed, in this order, so the tree returns to the level where
                        // the row started.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Single cart icon with content description "Cart", tinted onSurface, and no modifier.
            case 3:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    CardScope scope = CardScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        IconView.render(AppIcons.cart(), "Cart", null,
                                ColorValues.onSurface((ColorScheme) composer.consume(AppColors.LocalMaterialTheme)),
                                composer, 48, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Card body built like case 2. An outer row holds a 28.0F info icon and a weighted
            // column with a title and a caption.
            case 4:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    CardScope scope = CardScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier padded = HashHelper.padding(modifier, 16.0F);
                        Alignment.Vertical verticalAlignment = Alignments.CENTER_VERTICALLY;
                        MeasurePolicy rowPolicy = RowPolicies.rememberRow(
                                Arrangements.spacedBy(14.0F), verticalAlignment,
                                composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = BitmapDecoder.materialize(composer, padded);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        Function2 setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdater.set(composer, localMap, setLocalMap);
                        Integer boxedHash = hashCode;
                        Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
                        NodeUpdater.set(composer, boxedHash, setKeyHash);
                        NodeUpdater.syncKeyHash(composer);
                        Function2 setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdater.set(composer, materialized, setModifier);
                        // Info icon is built once and cached
                        ImageVector icon = Widgets.infoIcon;
                        // The field is null only until the first run finishes building the vector.
                        // After the store below, every later run skips the builder and reuses the
                        // same ImageVector.
                        if (icon == null) {
                            // Builder for a vector named "Rounded.Info" that passes 24.0F for all
                            // four size arguments. The path coordinates below are drawn in that
                            // 24-unit space.
                            ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            List emptyPath = VectorDefaults.EMPTY_PATH;
                            SolidColor fill = ColorValues.solid(ColorValues.BLACK);
                            // The path has three subpaths. Each starts with a moveTo and ends with
                            // close, and all of them are added together as one filled path below.
                            PathBuilder path = PathStart.moveTo(12.0F, 2.0F);
                            path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                            path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                            path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                            path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                            path.close();
                            path.moveTo(12.0F, 17.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                            path.verticalLineToRelative(4.0F);
                            path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.close();
                            path.moveTo(13.0F, 9.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.lineTo(11.0F, 7.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            // Adds all recorded path nodes with a solid black fill. build then
                            // freezes them into the ImageVector that IconView draws.
                            ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                            icon = builder.build();
                            // Stores the vector so the null check above fails on later runs and
                            // the path is not rebuilt.
                            Widgets.infoIcon = icon;
                        }
                        CompositionLocal themeLocal = AppColors.LocalMaterialTheme;
                        long primary = ColorValues.primary((ColorScheme) composer.consume(themeLocal));
                        // Draws the icon at 28.0F with the primary tint, so the black fill stored
                        // in the cached vector is not what appears.
                        IconView.render(icon, null, BorderFactory.size(modifier, 28.0F), primary, composer, 432, 0);
                        // Same weight as in case 2. The column fills whatever width the 28.0F icon
                        // and the 14.0F spacing leave.
                        LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                        MeasurePolicy columnPolicy = HashUtil.rememberColumn(Arrangements.TOP, Alignments.START,
                                composer, 0);
                        int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = BitmapDecoder.materialize(composer, weight);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, columnLocalMap, setLocalMap);
                        InlineHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, columnModifier, setModifier);
                        TextStyle titleStyle = SharedHelpers.getCurrentTextScale(composer).getTitleMedium();
                        FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                        TextContent.render("Payments are not configured yet", null,
                                ColorValues.onSurface((ColorScheme) composer.consume(themeLocal)), 0L,
                                fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                                1572870, 0, 131002);
                        // The caption uses the smaller bodySmall style, unlike the bodyMedium
                        // paragraphs in cases 0 to 2.
                        TextStyle captionStyle = SharedHelpers.getCurrentTextScale(composer).getBodySmall();
                        TextContent.render("The checkout address is blank in this build, so nothing is charged. Subscribing records the plan on this device and opens a checkout once the store sets one.",
                                null, ColorValues.onSurfaceVariant((ColorScheme) composer.consume(themeLocal)),
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0,
                                131066);
                        // Closes the inner column and then the row, matching the two startNode
                        // calls above.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Menu-item icon at 18.0F with description "Not interested", tinted onSurfaceVariant.
            case 5:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    MenuItemScope scope = MenuItemScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        ImageVector icon = HideIcons.hidden();
                        long tint = ColorValues.onSurfaceVariant((ColorScheme) composer.consume(AppColors.LocalMaterialTheme));
                        IconView.render(icon, "Not interested", BorderFactory.size(modifier, 18.0F), tint, composer,
                                432, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Menu icon with description "Menu", tinted onSurface, and no modifier.
            case 6:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ComposeLambdaCache scope = ComposeLambdaCache.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(MenuIcons.menu(), "Menu", null,
                                ColorValues.onSurface((ColorScheme) composer.consume(AppColors.LocalMaterialTheme)),
                                composer, 48, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Label text taken from DrawerDest.SETTINGS, so it changes if that entry's label
            // changes.
            case 7:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ComposeLambdaCache scope = ComposeLambdaCache.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        TextContent.render(DrawerDest.SETTINGS.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Settings icon with no content description and no modifier, passing 0L for the tint.
            case 8:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ComposeLambdaCache scope = ComposeLambdaCache.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(AppIcons.settings(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Label text taken from DrawerDest.HELP.
            case 9:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ComposeLambdaCache scope = ComposeLambdaCache.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        TextContent.render(DrawerDest.HELP.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Help icon with no content description, drawn like the settings icon in case 8.
            case 10:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ComposeLambdaCache scope = ComposeLambdaCache.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(HelpIcons.help(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Check icon at 18.0F with no description. Cases 13, 14, 16, 17 and 20 emit the same
            // content.
            case 11:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(CheckIcons.check(), null, BorderFactory.size(modifier, 18.0F), 0L, composer,
                                432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Fixed chip label with default styling.
            case 12:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        TextContent.render("Has installable APK", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(CheckIcons.check(), null, BorderFactory.size(modifier, 18.0F), 0L, composer,
                                432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(CheckIcons.check(), null, BorderFactory.size(modifier, 18.0F), 0L, composer,
                                432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Fixed chip label with default styling.
            case 15:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        TextContent.render("Works on this device", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(CheckIcons.check(), null, BorderFactory.size(modifier, 18.0F), 0L, composer,
                                432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same check icon as case 11.
            case 17:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(CheckIcons.check(), null, BorderFactory.size(modifier, 18.0F), 0L, composer,
                                432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip text tinted with the theme's primary color, so it stands apart from the
            // default-colored labels.
            case 18:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        TextContent.render("Clear filters", null,
                                ColorValues.primary((ColorScheme) composer.consume(AppColors.LocalMaterialTheme)),
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                                262138);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    // Uses the plain comparison instead of the ternary with defaultFlag. Since
                    // defaultFlag is false, both forms give the same result for any mask.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Sort icon is built once and cached
                        ImageVector icon = SharedIcons.sortIcon;
                        // Cache check for the "Rounded.Sort" vector. It is built on the first run,
                        // stored below, and reused after that.
                        if (icon == null) {
                            ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.Sort", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            List emptyPath = VectorDefaults.EMPTY_PATH;
                            SolidColor fill = ColorValues.solid(ColorValues.BLACK);
                            // This path starts from a new PathBuilder with its own moveTo, where
                            // the other two icons start from PathStart.moveTo. Three closed
                            // subpaths follow.
                            PathBuilder path = new PathBuilder();
                            path.moveTo(4.0F, 18.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.lineTo(4.0F, 16.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                            path.close();
                            path.moveTo(3.0F, 7.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.lineTo(4.0F, 6.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.close();
                            path.moveTo(4.0F, 13.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.lineTo(4.0F, 11.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                            path.close();
                            // All three subpaths are added as one path with a solid black fill.
                            ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                            icon = builder.build();
                            SharedIcons.sortIcon = icon;
                        }
                        // The sort icon is drawn at 16.0F, smaller than the 18.0F check icons used
                        // by the other chip branches.
                        IconView.render(icon, null, BorderFactory.size(modifier, 16.0F), 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        IconView.render(CheckIcons.check(), null, BorderFactory.size(modifier, 18.0F), 0L, composer,
                                432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip icon that builds the "Rounded.Tune" vector on first use. Later runs reuse the
            // copy kept in TuneIcon.cached.
            case 21:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    ChipScope scope = ChipScope.INSTANCE;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        // Tune icon is built once and cached
                        ImageVector icon = TuneIcon.cached;
                        if (icon == null) {
                            ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.Tune", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            List emptyPath = VectorDefaults.EMPTY_PATH;
                            SolidColor fill = ColorValues.solid(ColorValues.BLACK);
                            // The path has six subpaths. Each one opens with a moveTo and is
                            // closed before the next begins.
                            PathBuilder path = PathStart.moveTo(3.0F, 18.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(5.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.lineTo(4.0F, 17.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.close();
                            path.moveTo(3.0F, 6.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(9.0F);
                            path.lineTo(13.0F, 5.0F);
                            path.lineTo(4.0F, 5.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.close();
                            path.moveTo(13.0F, 20.0F);
                            path.verticalLineToRelative(-1.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.horizontalLineToRelative(-7.0F);
                            path.verticalLineToRelative(-1.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(4.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                            path.close();
                            path.moveTo(7.0F, 10.0F);
                            path.verticalLineToRelative(1.0F);
                            path.lineTo(4.0F, 11.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.verticalLineToRelative(1.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                            path.close();
                            path.moveTo(21.0F, 12.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.horizontalLineToRelative(-9.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(9.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.close();
                            path.moveTo(16.0F, 9.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.lineTo(17.0F, 7.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.horizontalLineToRelative(-3.0F);
                            path.lineTo(17.0F, 4.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(4.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.close();
                            // Adds the six subpaths as one black-filled path and builds the
                            // vector.
                            ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                            icon = builder.build();
                            // Stores the built vector, so later runs skip the null branch above.
                            TuneIcon.cached = icon;
                        }
                        // Drawn at 16.0F with no description, the same way as the sort icon in
                        // case 19.
                        IconView.render(icon, null, BorderFactory.size(modifier, 16.0F), 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Ids 22 to 28 are handled in the separate methods above. Each one casts the same two
            // arguments and returns Unit.INSTANCE.
            case 22:
                return installedOnlyLabel(o, o1);
            case 23:
                return emptyContentCase23(o, o1);
            case 24:
                return emptyContentCase24(o, o1);
            case 25:
                return emptyContentCase25(o, o1);
            case 26:
                return emptyContentCase26(o, o1);
            case 27:
                return emptyContentCase27(o, o1);
            case 28:
                return dividerContent(o, o1);
            // Reached for any id not listed, including negative values and values above 28. It
            // behaves like emptyContentCase23 and adds no UI.
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // When the composer has nothing to redo, the group is skipped. Otherwise the
                    // branch returns without emitting anything.
                    if (!composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
