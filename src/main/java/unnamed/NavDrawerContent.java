/*
 * Draws the navigation drawer as a composable function object: invoke receives a scope, the
 * Composer and the changed bits, and emits one outer column of layout nodes. The column holds a
 * clickable account header row, a divider, one drawer item per DrawerDest entry, a second divider,
 * and two fixed Settings and Help items at the bottom. The constructor's click handlers and three
 * badge counts are joined to each destination through two maps, giving a list of DrawerItem values
 * that a second loop passes to DrawerItems.drawerItem. Five icons are built from path data on
 * first use and kept in static fields, so later compositions reuse the same ImageVector. Every
 * node and group opened in invoke must be closed in the same order, or the composer's slot layout
 * goes out of step.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Content of the navigation drawer sheet: a tappable account header, one item per
 * drawer destination (with badge counts for My Apps, Library and Cart), followed by
 * the Settings and Help entries.
 */
public final class NavDrawerContent implements Function3 {

    /**
     * Click actions, one per destination. invoke pairs each with its DrawerDest in a map, and
     * looks each item's action up there. When a destination has no entry, or a null one, the item
     * gets a remembered no-op action instead.
     */
    public final Function0 onDrawerClose;
    public final Function0 homeContent;
    public final Function0 topChartsContent;
    public final Function0 categoriesContent;
    public final Function0 appsContent;
    public final Function0 gamesContent;
    public final Function0 myAppsContent;
    public final Function0 libraryContent;
    public final Function0 modulesContent;
    public final Function0 paymentsContent;
    public final Function0 mySubscriptionsContent;
    public final Function0 cartContent;
    public final Function0 playProtectContent;
    public final Function0 notificationsContent;
    public final Function0 playPassContent;
    public final Function0 playPointsContent;
    public final Function0 redeemContent;
    public final Function0 helpContent;
    public final Function0 settingsContent;
    public final Function0 accountContent;
    /**
     * Only the My Apps, Library and Cart destinations take a count. An item shows a badge only
     * when its count is above zero, so 0 or a negative value hides the badge.
     */
    public final int myAppsBadgeCount;
    public final int libraryBadgeCount;
    public final int cartBadgeCount;
    /**
     * The avatar background uses this accent's colour, copied with a 0.2 factor. The fallback
     * account icon is tinted with the colour unchanged.
     */
    public final ThemeAccent paramMature;
    /**
     * A non-empty value selects the async image branch for the avatar. length() is used here, not
     * isBlank, so a name made only of spaces still takes that branch.
     */
    public final String accountName;
    /**
     * Shown as the header title. When blank, the tenant branding name is shown instead. When it is
     * not blank and accountName is empty, the avatar shows the account icon rather than the app
     * logo.
     */
    public final String accountEmail;
    /**
     * A second header line is drawn only when this is not blank.
     */
    public final String accountStatus;

    /**
     * Stores the arguments with no checks. accountName must be non-null, because invoke calls
     * length() on it. The email and status strings are passed to StringsKt.isBlank.
     */
    public NavDrawerContent(Function0 onDrawerClose, Function0 homeContent, Function0 topChartsContent,
            Function0 categoriesContent, Function0 appsContent, Function0 gamesContent, Function0 myAppsContent,
            Function0 libraryContent, Function0 modulesContent, Function0 paymentsContent,
            Function0 mySubscriptionsContent, Function0 cartContent, Function0 playProtectContent,
            Function0 notificationsContent, Function0 playPassContent, Function0 playPointsContent,
            Function0 redeemContent, Function0 helpContent, Function0 settingsContent, Function0 accountContent,
            int myAppsBadgeCount, int libraryBadgeCount, int cartBadgeCount, ThemeAccent paramMature,
            String accountName, String accountEmail, String accountStatus) {
        this.onDrawerClose = onDrawerClose;
        this.homeContent = homeContent;
        this.topChartsContent = topChartsContent;
        this.categoriesContent = categoriesContent;
        this.appsContent = appsContent;
        this.gamesContent = gamesContent;
        this.myAppsContent = myAppsContent;
        this.libraryContent = libraryContent;
        this.modulesContent = modulesContent;
        this.paymentsContent = paymentsContent;
        this.mySubscriptionsContent = mySubscriptionsContent;
        this.cartContent = cartContent;
        this.playProtectContent = playProtectContent;
        this.notificationsContent = notificationsContent;
        this.playPassContent = playPassContent;
        this.playPointsContent = playPointsContent;
        this.redeemContent = redeemContent;
        this.helpContent = helpContent;
        this.settingsContent = settingsContent;
        this.accountContent = accountContent;
        this.myAppsBadgeCount = myAppsBadgeCount;
        this.libraryBadgeCount = libraryBadgeCount;
        this.cartBadgeCount = cartBadgeCount;
        this.paramMature = paramMature;
        this.accountName = accountName;
        this.accountEmail = accountEmail;
        this.accountStatus = accountStatus;
    }

    /**
     * Emits the whole drawer content in one pass and always returns Unit. Layout nodes nest as
     * outer column, then header row, then avatar box and text column, then trailing icon.
     * Replaceable groups wrap every branch whose contents can differ between compositions.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs only when shouldExecute allows it; otherwise the else branch at 656 skips
        // to the group end and the previous output is kept. For example changed = 0x10 gives (0x10
        // & 0x11) == 16, so the first argument is false.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // The same fill-width modifier also sizes the avatar image before it is clipped to a
            // circle.
            Modifier fillWidth = BorderFactory.fillWidth;
            // The column fills the width, is padded by the system bar insets read from the
            // composer, and gets a further 24 of padding from the trailing arguments.
            Modifier columnModifier = HashHelper.padding(
                    ModifierUtils.withComposer(composer,
                            ConfigKeys.windowInsetsPadding(fillWidth, ConfigKeys.systemBarsInsets(composer))),
                    0.0F, 0.0F, 0.0F, 24.0F, 7);
            Alignment.Horizontal start = NullCallbacks.start;
            Arrangement.Vertical top = Arrangements.top;

            // Outer column node
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
            // Each node takes the composite key hash at its own position, read before its node is
            // opened, so the outer column, row, box and text column each store a different hash.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves any composed modifier elements against this composer before the modifier is
            // set on the node.
            Modifier materialized = BitmapDecoder.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // Every startReusableNode must be closed by an endNode(). This outer column
            // closes at 654, the header row at 249, the avatar box at 202 and the text column at
            // 243. One unbalanced pair throws off every group after it.
            composer.startReusableNode();
            // On first composition the composer is inserting and builds a new layout node with the
            // constructor. On recomposition useNode reuses the node already in that slot, and the
            // setters below update it only when a value changed.
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = NodeConstructors.layoutNode;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = FocusNode.setMeasurePolicy;
            // The four setters apply the measure policy, composition locals, key hash and modifier
            // to the node just opened. The child nodes repeat the same sequence.
            NodeUpdates.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = FocusNode.setLocalMap;
            NodeUpdates.set(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = FocusNode.setKeyHash;
            NodeUpdates.set(composer, boxedKeyHash, setKeyHash);
            // Applies the key hash change for the outer node. The inner nodes do the same through
            // the combined NodeUpdates.setKeyHash helper.
            NodeUpdates.commitKeyHash(composer);
            Function2 setModifier = FocusNode.setModifier;
            NodeUpdates.set(composer, materialized, setModifier);

            // Account header row, tapping it closes the drawer
            Modifier emptyModifier = Modifier.Companion;
            // fillMaxWidth with fraction 1 makes the header row span the whole column.
            Modifier headerWidth = BorderFactory.fillMaxWidth(emptyModifier, 1.0F);
            Function0 onDrawerClose = this.onDrawerClose;
            // changed is true when onDrawerClose differs from the value stored at this slot on the
            // last composition.
            boolean invalid = composer.changed(onDrawerClose);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // The click wrapper is rebuilt only on first composition, where the slot holds EMPTY,
            // or when the handler changed. Otherwise the same object is reused, so the clickable
            // modifier stays equal across recompositions.
            if (invalid || remembered == empty) {
                remembered = new BlockWrapper(onDrawerClose, 13);
                composer.updateRememberedValue(remembered);
            }
            Function0 onHeaderClick = (Function0) remembered;
            // Clickable is applied before padding, so the whole row, padding included, reacts to
            // the tap. The padding is 24 horizontally and 18 vertically.
            Modifier rowModifier = HashHelper.paddingSymmetric(
                    ClickableFactory.clickable(headerWidth, false, null, onHeaderClick, 15), 24.0F, 18.0F);
            Alignment.Vertical centerVertically = NullCallbacks.centerVertically;
            // Children are spaced 14 apart and centred vertically in the row.
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(
                    Arrangements.spacedBy(14.0F), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = BitmapDecoder.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdates.set(composer, rowLocalMap, setLocalMap);
            // Sets the row's key hash and commits it in one call, in place of the separate set and
            // commit used for the outer column.
            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, rowMaterialized, setModifier);

            // Round avatar box
            Modifier avatarSize = BorderFactory.size(emptyModifier, 48.0F);
            Shape circle = CornerSizes.CIRCLE;
            // The 48 by 48 avatar is clipped to a circle before the background is drawn, so the
            // tinted fill is round.
            Modifier avatarClip = BorderModifiers.clip(avatarSize, circle);
            ThemeAccent accent = this.paramMature;
            Modifier avatarModifier = AnimationSpecs.background(avatarClip,
                    ColorValues.copy(0.2F, accent.getColor()), ShapeDefaults.RECTANGLE);
            // Centres the avatar content inside the box.
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(NullCallbacks.center, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = BitmapDecoder.materializeModifier(composer, avatarModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, boxPolicy, setMeasurePolicy);
            NodeUpdates.set(composer, boxLocalMap, setLocalMap);
            NodeUpdates.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, boxMaterialized, setModifier);
            String accountName = this.accountName;
            String accountEmail = this.accountEmail;
            // The avatar content is picked in this order: an async image when accountName is
            // non-empty, the account icon when the email is not blank, or else the app logo. Each
            // branch has its own group key, so switching branches replaces the content rather than
            // reusing the wrong slots.
            if (accountName.length() > 0) {
                composer.startReplaceableGroup(1491561690);
                // The image fills the width and is clipped to the same circle shape as the box.
                Modifier imageModifier = BorderModifiers.clip(fillWidth, circle);
                StoreScreens.asyncImage(accountName, null, imageModifier, ContentScales.DEFAULT, composer, 1572912,
                        4024);
                composer.endReplaceableGroup();
            } else if (!StringsKt.isBlank(accountEmail)) {
                // A 26-size account icon tinted with the accent colour at full strength.
                composer.startReplaceableGroup(1492031681);
                ImageVector accountIcon = SharedHelpers.accountIcon();
                long tint = accent.getColor();
                Modifier iconModifier = BorderFactory.size(emptyModifier, 26.0F);
                NavigationBar.icon(accountIcon, null, iconModifier, tint, composer, 432, 0);
                composer.endReplaceableGroup();
            } else {
                // Neither a name nor an email is present, so the app logo is drawn at size 48.
                composer.startReplaceableGroup(1491946493);
                LogoScreens.AppLogoHeader(48, composer, 6);
                composer.endReplaceableGroup();
            }
            // Closing the avatar box here makes the text column its sibling inside the row, not
            // its child.
            composer.endNode();

            // Title and status column
            LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            // LayoutWeightElement with weight 1 (coerceAtMost(1, MAX_VALUE) is just 1) and fill
            // true gives this column all row width left after the avatar and the trailing icon.
            MeasurePolicy textColumnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = BitmapDecoder.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, textColumnPolicy, setMeasurePolicy);
            NodeUpdates.set(composer, textLocalMap, setLocalMap);
            NodeUpdates.setKeyHash(textKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, textMaterialized, setModifier);
            String displayEmail;
            // With an empty or whitespace-only email the title falls back to the current tenant's
            // branding name. For example, an email of "  " shows that name.
            if (StringsKt.isBlank(accountEmail)) {
                TenantConfigCache.INSTANCE.getClass();
                displayEmail = TenantConfigCache.getCurrent().getBranding().getName();
            } else {
                displayEmail = accountEmail;
            }
            // The title uses the theme's titleMedium style with a semi-bold weight and the
            // onSurface colour.
            TextStyle titleStyle = SharedHelpers.getCurrentTextScale(composer).getTitleMedium();
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            long titleColor = ColorValues.onSurface(SharedHelpers.getCurrentColors(composer));
            TextContent.text(displayEmail, null, titleColor, 0L, titleWeight, null, 0L, null, null, 0L, 2, false, 1,
                    0, null, titleStyle, composer, 1572864, 24960, 110522);
            String accountStatus = this.accountStatus;
            // Both branches open a group, so the single endReplaceableGroup at 242 always has a match. The
            // empty group keeps the slot layout the same whether or not a status line is shown.
            if (!StringsKt.isBlank(accountStatus)) {
                // The status line uses bodyMedium in onSurfaceVariant, so it reads lighter than
                // the title.
                composer.startReplaceableGroup(1007800437);
                TextStyle bodyStyle = SharedHelpers.getCurrentTextScale(composer).getBodyMedium();
                long statusColor = ColorValues.onSurfaceVariant(SharedHelpers.getCurrentColors(composer));
                TextContent.text(accountStatus, null, statusColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, bodyStyle, composer, 0, 24960, 110586);
            } else {
                composer.startReplaceableGroup(995774390);
            }
            composer.endReplaceableGroup();
            composer.endNode();

            // Because the text column takes the remaining width, this 22-size icon sits at the end
            // of the row.
            ImageVector trailingIcon = ConstraintFactoryExt.trailingIcon();
            long trailingTint = ColorValues.onSurfaceVariant(SharedHelpers.getCurrentColors(composer));
            Modifier trailingModifier = BorderFactory.size(emptyModifier, 22.0F);
            NavigationBar.icon(trailingIcon, null, trailingModifier, trailingTint, composer, 432, 0);
            composer.endNode();

            // A full-width divider in outlineVariant separates the header from the item list,
            // followed by 8 of vertical space.
            CompositionLocals.divider(null, 0.0F, ColorValues.outlineVariant(SharedHelpers.getCurrentColors(composer)), composer,
                    0, 3);
            NodeCoordinator.spacer(composer, BorderFactory.height(emptyModifier, 8.0F));

            // The array has 19 entries, one per handler field except onDrawerClose. Each
            // DrawerDest key appears once, so no pair overwrites another in the map.
            Pair[] pairs = new Pair[19];
            pairs[0] = TuplesKt.to(DrawerDest.HOME, homeContent);
            pairs[1] = TuplesKt.to(DrawerDest.TOP_CHARTS, topChartsContent);
            pairs[2] = TuplesKt.to(DrawerDest.CATEGORIES, this.categoriesContent);
            pairs[3] = TuplesKt.to(DrawerDest.APPS, appsContent);
            pairs[4] = TuplesKt.to(DrawerDest.GAMES, this.gamesContent);
            DrawerDest myApps = DrawerDest.MY_APPS;
            pairs[5] = TuplesKt.to(myApps, this.myAppsContent);
            DrawerDest library = DrawerDest.LIBRARY;
            pairs[6] = TuplesKt.to(library, libraryContent);
            pairs[7] = TuplesKt.to(DrawerDest.MODULES, modulesContent);
            pairs[8] = TuplesKt.to(DrawerDest.PAYMENTS, paymentsContent);
            pairs[9] = TuplesKt.to(DrawerDest.MY_SUBSCRIPTIONS, mySubscriptionsContent);
            DrawerDest cart = DrawerDest.CART;
            pairs[10] = TuplesKt.to(cart, cartContent);
            pairs[11] = TuplesKt.to(DrawerDest.PLAY_PROTECT, playProtectContent);
            pairs[12] = TuplesKt.to(DrawerDest.NOTIFICATIONS, notificationsContent);
            pairs[13] = TuplesKt.to(DrawerDest.PLAY_PASS, playPassContent);
            pairs[14] = TuplesKt.to(DrawerDest.PLAY_POINTS, playPointsContent);
            pairs[15] = TuplesKt.to(DrawerDest.REDEEM, redeemContent);
            // The help and settings handlers are kept in locals because the fixed bottom items
            // reuse them.
            Function0 helpClick = helpContent;
            pairs[16] = TuplesKt.to(DrawerDest.HELP, helpClick);
            Function0 settingsClick = settingsContent;
            pairs[17] = TuplesKt.to(DrawerDest.SETTINGS, settingsClick);
            pairs[18] = TuplesKt.to(DrawerDest.ACCOUNT, accountContent);
            // The map is built on every run of the body. For example,
            // clickHandlers.get(DrawerDest.CART) returns cartContent.
            Map clickHandlers = MapsKt.mapOf(pairs);
            // Only three destinations have badge entries, so every other destination's lookup
            // returns null and its count becomes 0.
            Map badges = MapsKt.mapOf(TuplesKt.to(myApps, Integer.valueOf(myAppsBadgeCount)),
                    TuplesKt.to(library, Integer.valueOf(libraryBadgeCount)),
                    TuplesKt.to(cart, Integer.valueOf(cartBadgeCount)));

            // Build one item per destination
            composer.startReplaceableGroup(763513543);
            DrawerDestValues.INSTANCE.getClass();
            // The items follow the order of DrawerDestValues.entries(), not the order of the pairs
            // array.
            Iterable destinations = DrawerDestValues.entries();
            // collectionSizeOrDefault uses the collection size when entries is a Collection, else
            // 10, as the list's starting capacity.
            ArrayList<DrawerItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
            for (Iterator iterator = destinations.iterator(); iterator.hasNext();) {
                DrawerDest dest = (DrawerDest) iterator.next();
                ImageVector icon;
                // Maps each destination to its icon. Most icons come from helper methods.
                // Category, esports, extension, notification and gift icons are built here once
                // and cached in static fields.
                switch (dest) {
                    case HOME:
                        icon = IconSet.homeIcon();
                        break;
                    case TOP_CHARTS:
                        icon = SharedHelpers.topChartsIcon();
                        break;
                    case CATEGORIES: {
                        // A non-null cached icon is used directly. Only the first call builds it
                        // from path data and stores it for every later call.
                        icon = CompositionLocals.categoryIcon;
                        if (icon != null) {
                            break;
                        }
                        // Defines a 24 by 24 dp icon with a 24 by 24 viewport. The three addPath
                        // calls below each add one black-filled shape.
                        ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.Category", 24.0F, 24.0F, 24.0F,
                                24.0F, 0L, 0, false, 96);
                        List emptyPath = PathDefaults.EMPTY_PATH;
                        long black = ColorValues.BLACK;
                        SolidColor firstFill = ColorValues.solid(black);
                        ArrayList triangle = new ArrayList<>(32);
                        triangle.add(new PathNode.MoveTo(11.15F, 3.4F));
                        triangle.add(new PathNode.LineTo(7.43F, 9.48F));
                        triangle.add(new PathNode.RelativeCurveTo(-0.41F, 0.66F, 0.07F, 1.52F, 0.85F, 1.52F));
                        triangle.add(new PathNode.RelativeHorizontalTo(7.43F));
                        triangle.add(new PathNode.RelativeCurveTo(0.78F, 0.0F, 1.26F, -0.86F, 0.85F, -1.52F));
                        triangle.add(new PathNode.LineTo(12.85F, 3.4F));
                        triangle.add(new PathNode.RelativeCurveTo(-0.39F, -0.64F, -1.31F, -0.64F, -1.7F, 0.0F));
                        triangle.add(PathNode.Close.INSTANCE);
                        ImageVectorBuilder.addPath(builder, triangle, firstFill);
                        SolidColor secondFill = ColorValues.solid(black);
                        ArrayList circlePath = new ArrayList<>(32);
                        // Moving 4.5 left from (17.5, 17.5) to (13, 17.5), then two half arcs of
                        // radius 4.5 (+9 then -9 in x), draws a full circle of radius 4.5 centred
                        // at (17.5, 17.5).
                        circlePath.add(new PathNode.MoveTo(17.5F, 17.5F));
                        circlePath.add(new PathNode.RelativeMoveTo(-4.5F, 0.0F));
                        circlePath.add(new PathNode.RelativeArcTo(4.5F, 4.5F, 0.0F, true, true, 9.0F, 0.0F));
                        circlePath.add(new PathNode.RelativeArcTo(4.5F, 4.5F, 0.0F, true, true, -9.0F, 0.0F));
                        ImageVectorBuilder.addPath(builder, circlePath, secondFill);
                        SolidColor thirdFill = ColorValues.solid(black);
                        // Traced from (4, 21.5), this path makes a square spanning x from 3 to 11
                        // and y from 13.5 to 21.5, with corners rounded by radius 1.
                        PathBuilder square = new PathBuilder();
                        square.moveTo(4.0F, 21.5F);
                        square.horizontalLineToRelative(6.0F);
                        square.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        square.verticalLineToRelative(-6.0F);
                        square.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        square.horizontalLineTo(4.0F);
                        square.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        square.verticalLineToRelative(6.0F);
                        square.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        square.close();
                        ImageVectorBuilder.addPath(builder, square.getNodes(), thirdFill);
                        icon = builder.build();
                        // Storing the built vector means the static field is non-null on every
                        // later pass, so the path work runs once per process.
                        CompositionLocals.categoryIcon = icon;
                        break;
                    }
                    case APPS:
                        icon = ConfigKeys.appsIcon();
                        break;
                    case GAMES: {
                        // Same build-once pattern as the category icon: one path with four closed
                        // subpaths in a 24 viewport.
                        icon = StoreScreens.sportsEsportsIcon;
                        if (icon != null) {
                            break;
                        }
                        ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.SportsEsports", 24.0F, 24.0F,
                                24.0F, 24.0F, 0L, 0, false, 96);
                        List emptyPath = PathDefaults.EMPTY_PATH;
                        SolidColor fill = ColorValues.solid(ColorValues.BLACK);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(21.58F, 16.09F);
                        path.lineToRelative(-1.09F, -7.66F);
                        path.curveTo(20.21F, 6.46F, 18.52F, 5.0F, 16.53F, 5.0F);
                        path.horizontalLineTo(7.47F);
                        path.curveTo(5.48F, 5.0F, 3.79F, 6.46F, 3.51F, 8.43F);
                        path.lineToRelative(-1.09F, 7.66F);
                        path.curveTo(2.2F, 17.63F, 3.39F, 19.0F, 4.94F, 19.0F);
                        path.horizontalLineToRelative(0.0F);
                        path.curveToRelative(0.68F, 0.0F, 1.32F, -0.27F, 1.8F, -0.75F);
                        path.lineTo(9.0F, 16.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.lineToRelative(2.25F, 2.25F);
                        path.curveToRelative(0.48F, 0.48F, 1.13F, 0.75F, 1.8F, 0.75F);
                        path.horizontalLineToRelative(0.0F);
                        path.curveTo(20.61F, 19.0F, 21.8F, 17.63F, 21.58F, 16.09F);
                        path.close();
                        // This subpath traces a plus shape spanning x from 6 to 11 and y from 8 to
                        // 13, with arms 1 unit thick.
                        path.moveTo(11.0F, 11.0F);
                        path.horizontalLineTo(9.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineTo(8.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineTo(6.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(8.0F);
                        path.horizontalLineToRelative(1.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(11.0F);
                        path.close();
                        // This and the next subpath each draw a circle of radius 1, centred at
                        // (15, 9) and (17, 12).
                        path.moveTo(15.0F, 10.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                        path.curveTo(16.0F, 9.55F, 15.55F, 10.0F, 15.0F, 10.0F);
                        path.close();
                        path.moveTo(17.0F, 13.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                        path.curveTo(18.0F, 12.55F, 17.55F, 13.0F, 17.0F, 13.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        StoreScreens.sportsEsportsIcon = icon;
                        break;
                    }
                    case MY_APPS:
                        icon = BorderModifiers.myAppsIcon();
                        break;
                    case LIBRARY:
                        icon = BorderModifiers.libraryIcon();
                        break;
                    case MODULES: {
                        // Built once as a single closed path and cached in a static field like the
                        // other generated icons.
                        icon = CompositionLocals.extensionIcon;
                        if (icon != null) {
                            break;
                        }
                        ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.Extension", 24.0F, 24.0F, 24.0F,
                                24.0F, 0L, 0, false, 96);
                        List emptyPath = PathDefaults.EMPTY_PATH;
                        SolidColor fill = ColorValues.solid(ColorValues.BLACK);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(20.5F, 11.0F);
                        path.horizontalLineTo(19.0F);
                        path.verticalLineTo(7.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineTo(3.5F);
                        path.curveTo(13.0F, 2.12F, 11.88F, 1.0F, 10.5F, 1.0F);
                        path.reflectiveCurveTo(8.0F, 2.12F, 8.0F, 3.5F);
                        path.verticalLineTo(5.0F);
                        path.horizontalLineTo(4.0F);
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.verticalLineToRelative(3.8F);
                        path.horizontalLineTo(3.5F);
                        path.curveToRelative(1.49F, 0.0F, 2.7F, 1.21F, 2.7F, 2.7F);
                        path.reflectiveCurveToRelative(-1.21F, 2.7F, -2.7F, 2.7F);
                        path.horizontalLineTo(2.0F);
                        path.verticalLineTo(20.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(3.8F);
                        path.verticalLineToRelative(-1.5F);
                        path.curveToRelative(0.0F, -1.49F, 1.21F, -2.7F, 2.7F, -2.7F);
                        path.reflectiveCurveToRelative(2.7F, 1.21F, 2.7F, 2.7F);
                        path.verticalLineTo(22.0F);
                        path.horizontalLineTo(17.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineToRelative(-4.0F);
                        path.horizontalLineToRelative(1.5F);
                        path.curveToRelative(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                        path.reflectiveCurveTo(21.88F, 11.0F, 20.5F, 11.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        CompositionLocals.extensionIcon = icon;
                        break;
                    }
                    case PAYMENTS:
                        icon = SpacingUtils.paymentsIcon();
                        break;
                    case MY_SUBSCRIPTIONS:
                        icon = JsonFields.subscriptionsIcon();
                        break;
                    case CART:
                        icon = PlacementUtils.cartIcon();
                        break;
                    case PLAY_PROTECT:
                        icon = BaseItem.playProtectIcon();
                        break;
                    case NOTIFICATIONS: {
                        // Built once and cached. It has two subpaths: a small shape near the
                        // bottom edge and the larger main outline.
                        icon = IconCache.notificationsIcon;
                        if (icon != null) {
                            break;
                        }
                        ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.Notifications", 24.0F, 24.0F,
                                24.0F, 24.0F, 0L, 0, false, 96);
                        List emptyPath = PathDefaults.EMPTY_PATH;
                        SolidColor fill = ColorValues.solid(ColorValues.BLACK);
                        // The first subpath starts at (12, 22), curves to (14, 20), runs 4 left to
                        // (10, 20) and curves back to close at (12, 22).
                        PathBuilder path = PathBuilders.startAt(12.0F, 22.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.close();
                        path.moveTo(18.0F, 16.0F);
                        path.verticalLineToRelative(-5.0F);
                        path.curveToRelative(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                        path.lineTo(13.5F, 4.0F);
                        path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.reflectiveCurveToRelative(-1.5F, 0.67F, -1.5F, 1.5F);
                        path.verticalLineToRelative(0.68F);
                        path.curveTo(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        path.verticalLineToRelative(5.0F);
                        path.lineToRelative(-1.29F, 1.29F);
                        path.curveToRelative(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
                        path.horizontalLineToRelative(13.17F);
                        path.curveToRelative(0.89F, 0.0F, 1.34F, -1.08F, 0.71F, -1.71F);
                        path.lineTo(18.0F, 16.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        IconCache.notificationsIcon = icon;
                        break;
                    }
                    case PLAY_PASS:
                        icon = BaseItem.playPassIcon();
                        break;
                    case PLAY_POINTS: {
                        // Built once and cached. The path has five closed subpaths: the outer
                        // outline, two circles of radius 1 centred at (15, 5) and (9, 5), and two
                        // inner cut shapes.
                        icon = ConstraintFactoryExt.cardGiftcardIcon;
                        if (icon != null) {
                            break;
                        }
                        ImageVector.Builder builder = ImageVectorBuilder.create("Rounded.CardGiftcard", 24.0F, 24.0F,
                                24.0F, 24.0F, 0L, 0, false, 96);
                        List emptyPath = PathDefaults.EMPTY_PATH;
                        SolidColor fill = ColorValues.solid(ColorValues.BLACK);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(20.0F, 6.0F);
                        path.horizontalLineToRelative(-2.18F);
                        path.curveToRelative(0.11F, -0.31F, 0.18F, -0.65F, 0.18F, -1.0F);
                        path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                        path.curveToRelative(-1.05F, 0.0F, -1.96F, 0.54F, -2.5F, 1.35F);
                        path.lineToRelative(-0.5F, 0.67F);
                        path.lineToRelative(-0.5F, -0.68F);
                        path.curveTo(10.96F, 2.54F, 10.05F, 2.0F, 9.0F, 2.0F);
                        path.curveTo(7.34F, 2.0F, 6.0F, 3.34F, 6.0F, 5.0F);
                        path.curveToRelative(0.0F, 0.35F, 0.07F, 0.69F, 0.18F, 1.0F);
                        path.lineTo(4.0F, 6.0F);
                        path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 8.0F);
                        path.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(15.0F, 4.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                        path.close();
                        path.moveTo(9.0F, 4.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                        path.close();
                        path.moveTo(20.0F, 19.0F);
                        path.lineTo(4.0F, 19.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(20.0F, 14.0F);
                        path.lineTo(4.0F, 14.0F);
                        path.lineTo(4.0F, 9.0F);
                        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        path.horizontalLineToRelative(4.08F);
                        path.lineTo(7.6F, 10.02F);
                        path.curveToRelative(-0.33F, 0.45F, -0.23F, 1.08F, 0.22F, 1.4F);
                        path.curveToRelative(0.44F, 0.32F, 1.07F, 0.22F, 1.39F, -0.22F);
                        path.lineTo(12.0F, 7.4F);
                        path.lineToRelative(2.79F, 3.8F);
                        path.curveToRelative(0.32F, 0.44F, 0.95F, 0.54F, 1.39F, 0.22F);
                        path.curveToRelative(0.45F, -0.32F, 0.55F, -0.95F, 0.22F, -1.4F);
                        path.lineTo(14.92F, 8.0F);
                        path.lineTo(19.0F, 8.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.verticalLineToRelative(5.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        ConstraintFactoryExt.cardGiftcardIcon = icon;
                        break;
                    }
                    case REDEEM:
                        icon = BaseItem.redeemIcon();
                        break;
                    case HELP:
                        icon = ConstraintFactoryExt.helpIcon();
                        break;
                    case SETTINGS:
                        icon = PlacementUtils.settingsIcon();
                        break;
                    case ACCOUNT:
                        icon = SharedHelpers.accountIcon();
                        break;
                    default:
                        // A destination that matches no case goes to Preconditions.throwNoMatch,
                        // and no item is built for it.
                        Preconditions.throwNoMatch();
                        return null;
                }
                // The label and description come from the destination itself. A destination
                // without a description gets an empty string.
                String label = dest.getLabel();
                Integer badge = (Integer) badges.get(dest);
                // When the badges map has no entry the count is 0. For example MY_APPS with
                // myAppsBadgeCount = 3 gives 3, while HOME gives 0.
                int badgeCount = badge != null ? badge.intValue() : 0;
                String description = dest.hasDescription() ? dest.getDescription() : "";
                // The handler is looked up by destination. A null result covers both a destination
                // missing from the map and a null handler field.
                Function0 onClick = (Function0) clickHandlers.get(dest);
                // The no-op is created once and stored in a slot that exists only in this branch's
                // group. The other branch opens an empty group with a different key, so items that
                // have handlers don't shift the remembered slots.
                if (onClick == null) {
                    // Destinations without a handler get a remembered no-op action
                    composer.startReplaceableGroup(-2116723774);
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new SyntheticLambda(22);
                        composer.updateRememberedValue(noOp);
                    }
                    onClick = (Function0) noOp;
                } else {
                    composer.startReplaceableGroup(70265176);
                }
                composer.endReplaceableGroup();
                // Each DrawerItem carries everything the rendering loop needs, so that loop reads
                // no maps.
                items.add(new DrawerItem(icon, label, badgeCount, description, onClick));
            }
            // Closes the group that wraps the item-building loop.
            composer.endReplaceableGroup();

            // Rendering runs in its own group after the whole list is built, so its slots follow
            // the item slots in a fixed order.
            composer.startReplaceableGroup(763527177);
            for (DrawerItem item : items) {
                ComposableLambda badgeSlot;
                // A badge slot is created only for positive counts. For example a cart count of 2
                // shows a badge and 0 shows none. The empty group in the other branch keeps the
                // slot layout aligned.
                if (item.getBadgeCount() > 0) {
                    composer.startReplaceableGroup(1608526484);
                    // composableLambda keeps a lambda at this key in the composition, wrapping the
                    // item for the badge content.
                    ComposableLambda badgeContent = ContentLayout.composableLambda(-1736896648,
                            new DrawerItemSlot(item, 0), composer);
                    composer.endReplaceableGroup();
                    badgeSlot = badgeContent;
                } else {
                    composer.startReplaceableGroup(1608611361);
                    composer.endReplaceableGroup();
                    badgeSlot = null;
                }
                // Each item uses the action resolved above, either the handler from the map or the
                // remembered no-op.
                Function0 itemClick = item.getOnClick();
                Modifier itemModifier = HashHelper.paddingValues(emptyModifier, DrawerDefaults.itemPadding);
                // The label and icon slots are also keyed composable lambdas built from the same
                // item, so each item's slots stay tied to its position in the loop.
                ComposableLambda labelSlot = ContentLayout.composableLambda(-224086527, new DrawerItemSlot(item, 1),
                        composer);
                ComposableLambda iconSlot = ContentLayout.composableLambda(-1513813755, new DrawerItemSlot(item, 2),
                        composer);
                // The two trailing nulls leave those optional slots empty for every list item.
                DrawerItems.drawerItem(labelSlot, itemClick, itemModifier, iconSlot, badgeSlot, null, null, composer,
                        24630, 448);
            }
            // Closes the rendering group.
            composer.endReplaceableGroup();

            NodeCoordinator.spacer(composer, BorderFactory.height(emptyModifier, 8.0F));
            // This divider reads the colour scheme straight from AppColors.LOCAL_THEME and sits
            // between two 8-high spacers.
            CompositionLocals.divider(null, 0.0F,
                    ColorValues.outlineVariant((ColorScheme) composer.consume(AppColors.LOCAL_THEME)), composer, 0, 3);
            NodeCoordinator.spacer(composer, BorderFactory.height(emptyModifier, 8.0F));

            // Settings and Help entries at the bottom
            PaddingValues itemPadding = DrawerDefaults.itemPadding;
            // The fixed bottom items use the same item padding as the list, so they line up with
            // the entries above.
            Modifier settingsModifier = HashHelper.paddingValues(emptyModifier, itemPadding);
            ComposeLambdaCache.INSTANCE.getClass();
            // Label and icon content for Settings and Help come from ComposeLambdaCache, not from
            // DrawerItem values.
            Function2 settingsLabel = ComposeLambdaCache.settingsLabel();
            Function2 settingsIcon = ComposeLambdaCache.settingsIcon();
            // Uses the same settingsContent handler that the SETTINGS destination received in the
            // map.
            DrawerItems.drawerItem(settingsLabel, settingsClick, settingsModifier, settingsIcon, null, null, null,
                    composer, 24630, 480);
            Modifier helpModifier = HashHelper.paddingValues(emptyModifier, itemPadding);
            Function2 helpLabel = ComposeLambdaCache.helpLabel();
            Function2 helpIcon = ComposeLambdaCache.helpIcon();
            // Uses the same helpContent handler that the HELP destination received in the map.
            DrawerItems.drawerItem(helpLabel, helpClick, helpModifier, helpIcon, null, null, null, composer, 24630,
                    480);
            // Closes the outer column node, the first node opened in this method.
            composer.endNode();
        } else {
            // When skipping is allowed, the composer jumps past this group and keeps the nodes it
            // emitted last time.
            composer.skipToGroupEnd();
        }
        // The Function3 contract needs a return value, so Unit is returned on both paths.
        return Unit.INSTANCE;
    }
}
