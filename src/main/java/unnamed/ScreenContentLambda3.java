/*
 * Four composable bodies share one Function2 class; mode, fixed by whichever constructor ran,
 * picks the body that invoke runs. The same untyped fields hold different objects in each mode, so
 * each case casts them back to the types its constructor stored. Modes 1 and 3 only forward their
 * fields to AppStoreComposables.DownloadItem and AnimationKeys.render. Modes 0 and 2 build their
 * layouts inline, emitting column and row nodes by hand and wrapping each conditional part in a
 * keyed group. In those two modes each startNode is balanced by a later endGroup(true), and each
 * conditional startGroup by an endGroup(false), which keeps the composer's group stack aligned.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ScreenContentLambda3 implements Function2 {
    /**
     * Chooses the body in invoke: 0 is the installed-app row, 1 forwards to DownloadItem, 2 is the
     * release details and 3 forwards to AnimationKeys.render; no other value is assigned.
     */
    public final int mode;
    /**
     * These slots are untyped because each mode stores different objects in them; the constructors
     * show which field holds what.
     */
    public final Object state;
    public final Object theme;
    public final Object user;
    public final Object extra;
    /**
     * Holds isInstalled in modes 0 and 1, the notes-expanded flag in mode 2, and the expanded
     * argument in mode 3.
     */
    public final boolean expanded;
    public final Function0 onClick;

    /**
     * Mode 3: state holds the UiModifier, user the CutoutShape, theme the ShapeStyle and extra the
     * content lambda; the trailing int is not stored.
     */
    public ScreenContentLambda3(Function0 onClick, UiModifier dataStream, boolean expanded, CutoutShape cutoutRect, ShapeStyle shape, Function2 content, int i) {
        this.mode = 3;
        this.onClick = onClick;
        this.state = dataStream;
        this.expanded = expanded;
        this.user = cutoutRect;
        this.theme = shape;
        this.extra = content;
    }

    /**
     * Mode 1: the names cross over here, since onClick keeps onClickUpdate while theme keeps the
     * item's onClick, and case 1 passes them back in that order.
     */
    public ScreenContentLambda3(GitHubRepo repo, InstallHistoryEntry entry, boolean isInstalled, UpdateInfo update, Function0 onClickUpdate, Function0 onClick, int i) {
        this.mode = 1;
        this.state = repo;
        this.extra = entry;
        this.expanded = isInstalled;
        this.user = update;
        this.onClick = onClickUpdate;
        this.theme = onClick;
    }

    /**
     * Mode 2: state holds the install state, theme the strings provider, user the optional notes
     * override and extra the download action.
     */
    public ScreenContentLambda3(InstallState installState, NavItem navItem, String notes, boolean expanded, Function0 onClick, Function0 onDownload) {
        this.mode = 2;
        this.state = installState;
        this.theme = navItem;
        this.user = notes;
        this.expanded = expanded;
        this.onClick = onClick;
        this.extra = onDownload;
    }

    /**
     * Mode 0: the strings provider goes into theme and the history entry into extra; of the
     * buttons, only the update button reads onClick.
     */
    public ScreenContentLambda3(GitHubRepo repo, UpdateInfo update, Function0 onClickUpdate, boolean isInstalled, NavItem navItem, InstallHistoryEntry entry) {
        this.mode = 0;
        this.state = repo;
        this.user = update;
        this.onClick = onClickUpdate;
        this.expanded = isInstalled;
        this.theme = navItem;
        this.extra = entry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        // Remembered slots that were never written hold this sentinel, so an identity check
        // against it decides whether a cached lambda must be created.
        BrushFactory empty = RememberSentinel.EMPTY;
        NodeConstructor nodeFactory = NodeFactories.CONSTRUCTOR;
        VerticalArrangement top = Arrangements.TOP;
        EmptyModifier modifier = EmptyModifier.Empty;
        boolean expanded = this.expanded;
        Object extra = this.extra;
        Object theme = this.theme;
        Object user = this.user;
        Object state = this.state;
        // mode picks which of the four composable bodies this lambda runs
        switch (mode) {
            case 0: {
                GitHubRepo repo = (GitHubRepo) state;
                UpdateInfo update = (UpdateInfo) user;
                NavItem strings = (NavItem) theme;
                InstallHistoryEntry entry = (InstallHistoryEntry) extra;
                UiComposer $this$invoke = (UiComposer) p1;
                int iIntValue = (Integer) p2;
                // The body runs when shouldCompose agrees, given bit 0 of the flags and whether
                // the low two bits differ from 2; for flags 2 the second argument is false, and if
                // shouldCompose declines the else branch calls skip() instead of emitting
                // anything.
                if ($this$invoke.shouldCompose(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The outer column is padded through paddingSymmetric(14, 12), with its
                    // children aligned to the start and stacked from the top.
                    UiModifier padded = HashHelper.paddingSymmetric(modifier, 14.0F, 12.0F);
                    HorizontalAlignment start = Alignments.START;
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(top, start, $this$invoke, 0);
                    int iHashCode = Long.hashCode($this$invoke.compoundHash);
                    LocalValues locals = $this$invoke.currentLocals();
                    UiModifier materialized = BitmapDecoder.materialize($this$invoke, padded);
                    // Every layout node here follows this pattern. startNode comes first; the node
                    // is then created if the composer is inserting, or the existing one is reused.
                    // After that the measure policy, locals, compound hash and modifier are set in
                    // that order, and the node stays open until a matching endGroup(true). The
                    // hash and locals are read before startNode, so they describe the position of
                    // this node, not a child's.
                    $this$invoke.startNode();
                    if ($this$invoke.inserting) {
                        $this$invoke.createNode(nodeFactory);
                    } else {
                        $this$invoke.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set($this$invoke, columnPolicy, setPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdater.set($this$invoke, locals, setLocals);
                    Integer integer = iHashCode;
                    NodeSetter setHash = NodeSetters.SET_HASH;
                    NodeUpdater.set($this$invoke, integer, setHash);
                    NodeUpdater.applyHash($this$invoke);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set($this$invoke, materialized, setModifier);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // The header row holds the icon, the text column and the action button, spaced
                    // 10 apart and centred vertically.
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(10.0F, true, new AssertionHelper(13)), centerVertically, $this$invoke, 54);
                    int iHashCode2 = Long.hashCode($this$invoke.compoundHash);
                    LocalValues locals2 = $this$invoke.currentLocals();
                    UiModifier materialized2 = BitmapDecoder.materialize($this$invoke, modifier);
                    $this$invoke.startNode();
                    if ($this$invoke.inserting) {
                        $this$invoke.createNode(nodeFactory);
                    } else {
                        $this$invoke.useNode();
                    }
                    NodeUpdater.set($this$invoke, rowPolicy, setPolicy);
                    NodeUpdater.set($this$invoke, locals2, setLocals);
                    StringConcat.setHash(iHashCode2, $this$invoke, setHash, $this$invoke);
                    NodeUpdater.set($this$invoke, materialized2, setModifier);
                    // The repo icon comes from Mapper.iconUrl and is sized 40 and clipped to a
                    // circle; both painter arguments are the same Android logo resource.
                    String strJ = Mapper.iconUrl(repo);
                    UiModifier iconModifier = ModifierClips.clip(BorderFactory.size(modifier, 40.0F), CommonShapes.CIRCLE);
                    ImagePainter painterW = StateFactory.painter(DrawableRes.ic_android_logo, $this$invoke);
                    AsyncImages.image(strJ, null, iconModifier, StateFactory.painter(DrawableRes.ic_android_logo, $this$invoke), painterW, null, null, $this$invoke, 36912, 0, 65504);
                    // Weight 1 gives the title column the row space that the icon and button leave
                    // over.
                    UiModifier weighted = WeightModifiers.weight(1.0F);
                    ColumnPolicy columnPolicy2 = ColumnLayouts.measurePolicy(top, start, $this$invoke, 0);
                    int iHashCode3 = Long.hashCode($this$invoke.compoundHash);
                    LocalValues locals3 = $this$invoke.currentLocals();
                    UiModifier materialized3 = BitmapDecoder.materialize($this$invoke, weighted);
                    $this$invoke.startNode();
                    if ($this$invoke.inserting) {
                        $this$invoke.createNode(nodeFactory);
                    } else {
                        $this$invoke.useNode();
                    }
                    NodeUpdater.set($this$invoke, columnPolicy2, setPolicy);
                    NodeUpdater.set($this$invoke, locals3, setLocals);
                    StringConcat.setHash(iHashCode3, $this$invoke, setHash, $this$invoke);
                    NodeUpdater.set($this$invoke, materialized3, setModifier);
                    String title = Mapper.title(repo);
                    ItemKey symbolDescription = SharedHelpers.getCurrentTextScale($this$invoke).title;
                    TextWeight bold = TextWeight.BOLD;
                    long titleColor;
                    // An available update switches the title from onSurface to onPrimaryContainer.
                    // Each branch opens and closes its own keyed group, so the two colour paths
                    // stay distinct groups for the composer.
                    if (update != null) {
                        $this$invoke.startGroup(-611293005);
                        titleColor = SharedHelpers.getCurrentColors($this$invoke).onPrimaryContainer;
                        $this$invoke.endGroup(false);
                    } else {
                        $this$invoke.startGroup(-611290230);
                        titleColor = SharedHelpers.getCurrentColors($this$invoke).onSurface;
                        $this$invoke.endGroup(false);
                    }
                    TextContent.text(title, null, titleColor, 0L, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, symbolDescription, $this$invoke, 1572864, 24960, 110522);
                    String owner = repo.getOwner().getLogin();
                    ItemKey symbolDescription2 = SharedHelpers.getCurrentTextScale($this$invoke).body;
                    long ownerColor;
                    if (update != null) {
                        $this$invoke.startGroup(-611278356);
                        // When an update is present, the owner uses onPrimaryContainer at alpha
                        // 0.75, and the version and date lines below use 0.7 and 0.6, so each
                        // secondary line fades a little more.
                        ownerColor = Color2.withAlpha(0.75F, SharedHelpers.getCurrentColors($this$invoke).onPrimaryContainer);
                        $this$invoke.endGroup(false);
                    } else {
                        $this$invoke.startGroup(-611275855);
                        ownerColor = SharedHelpers.getCurrentColors($this$invoke).mutedText;
                        $this$invoke.endGroup(false);
                    }
                    TextContent.text(owner, null, ownerColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, symbolDescription2, $this$invoke, 0, 24960, 110586);
                    // Closes the title and owner column node.
                    $this$invoke.endGroup(true);
                    // Button choice: an available update gives a filled primary button wired to
                    // onClick. Otherwise an installed app (expanded) gets a tonal button and any
                    // other app an outlined one, and these two use cached OnClickLambda actions.
                    // All three use padding Shape2(12, 4, 12, 4).
                    if (update != null) {
                        $this$invoke.startGroup(1230380986);
                        Shape2 shape2 = new Shape2(12.0F, 4.0F, 12.0F, 4.0F);
                        CornerShape shapeSizeJ = SharedHelpers.getShapes($this$invoke).large;
                        Shape2 paddingValues = ButtonStyles.CONTENT_PADDING;
                        ButtonColorSet buttonColorsA = ButtonStyles.colors(SharedHelpers.getCurrentColors($this$invoke).primary, SharedHelpers.getCurrentColors($this$invoke).onPrimary, 0L, 0L, $this$invoke, 12);
                        // The button label comes from the strings provider through NavItemContent;
                        // the selector is 13, 14 or 15 depending on the button.
                        ComposableContent content = ContentLayout.composableLambda(-1495897585, new NavItemContent(strings, 13), $this$invoke);
                        DimensionValue.button(this.onClick, null, false, shapeSizeJ, buttonColorsA, null, null, shape2, content, $this$invoke, 817889280, 358);
                        $this$invoke.endGroup(false);
                    } else if (expanded) {
                        $this$invoke.startGroup(1231193682);
                        Shape2 shape22 = new Shape2(12.0F, 4.0F, 12.0F, 4.0F);
                        Shape2 paddingValues3 = ButtonStyles.CONTENT_PADDING;
                        long containerColor = SharedHelpers.getCurrentColors($this$invoke).primaryContainer;
                        long contentColor = SharedHelpers.getCurrentColors($this$invoke).onPrimaryContainer;
                        long unspecified = Color2.UNSPECIFIED;
                        ButtonColorSet buttonColorsC = ButtonStyles.defaultsFor(((MaterialThemeValues) $this$invoke.consume(AppColors.LOCAL)).colorScheme).copy(containerColor, contentColor, unspecified, unspecified);
                        // The action is built once per slot and reused; OnClickLambda(21) is given
                        // only a constant selector, so no changed-check is made before reuse.
                        Object remembered = $this$invoke.rememberedValue();
                        if (remembered == empty) {
                            remembered = new OnClickLambda(21);
                            $this$invoke.updateRememberedValue(remembered);
                        }
                        DimensionValue.tonalButton((Function0) remembered, null, false, null, buttonColorsC, null, shape22,
                                ContentLayout.composableLambda(-750239260, new NavItemContent(strings, 14), $this$invoke), $this$invoke, 817889286, 366);
                        $this$invoke.endGroup(false);
                    } else {
                        $this$invoke.startGroup(-1207186248);
                        Object remembered = $this$invoke.rememberedValue();
                        if (remembered == empty) {
                            remembered = new OnClickLambda(22);
                            $this$invoke.updateRememberedValue(remembered);
                        }
                        DimensionValue.outlinedButton((Function0) remembered, null, false, null, null, null, new Shape2(12.0F, 4.0F, 12.0F, 4.0F),
                                ContentLayout.composableLambda(-1081379932, new NavItemContent(strings, 15), $this$invoke), $this$invoke, 817889286, 382);
                        $this$invoke.endGroup(false);
                    }
                    // Closes the header row node.
                    $this$invoke.endGroup(true);
                    // Gap of 8 between the header row and the version row.
                    StateFactory.spacer($this$invoke, BorderFactory.height(modifier, 8.0F));
                    // The version row holds the installed version, an optional arrow and latest
                    // tag, and the install date, spaced 8 apart.
                    RowPolicy rowPolicy2 = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, true, new AssertionHelper(13)), centerVertically, $this$invoke, 54);
                    int iHashCode4 = Long.hashCode($this$invoke.compoundHash);
                    LocalValues locals4 = $this$invoke.currentLocals();
                    UiModifier materialized4 = BitmapDecoder.materialize($this$invoke, modifier);
                    $this$invoke.startNode();
                    if ($this$invoke.inserting) {
                        $this$invoke.createNode(nodeFactory);
                    } else {
                        $this$invoke.useNode();
                    }
                    NodeUpdater.set($this$invoke, rowPolicy2, setPolicy);
                    NodeUpdater.set($this$invoke, locals4, setLocals);
                    StringConcat.setHash(iHashCode4, $this$invoke, setHash, $this$invoke);
                    NodeUpdater.set($this$invoke, materialized4, setModifier);
                    // Any leading v or V characters are stripped before one "v" is prepended, so
                    // "V1.2", "vv1.2" and "1.2" all show as "v1.2".
                    String strConcat = HashCombiner.concat("v", StringsKt.trimStart(entry.getVersionName(), new char[]{'v', 'V'}));
                    ItemKey symbolDescription3 = SharedHelpers.getCurrentTextScale($this$invoke).caption;
                    long versionColor;
                    if (update != null) {
                        $this$invoke.startGroup(-274985590);
                        versionColor = Color2.withAlpha(0.7F, SharedHelpers.getCurrentColors($this$invoke).onPrimaryContainer);
                        $this$invoke.endGroup(false);
                    } else {
                        $this$invoke.startGroup(-274983344);
                        versionColor = SharedHelpers.getCurrentColors($this$invoke).mutedText;
                        $this$invoke.endGroup(false);
                    }
                    TextContent.text(strConcat, null, versionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, symbolDescription3, $this$invoke, 0, 0, 131066);
                    // With an update, an arrow and the latest tag follow the version. Without one,
                    // an empty keyed group is opened instead, so the single endGroup(false) below
                    // closes a group on both paths.
                    if (update != null) {
                        $this$invoke.startGroup(65537265);
                        VectorIcon arrowIcon = BitmapDecoder.arrowIcon();
                        long j = SharedHelpers.getCurrentColors($this$invoke).onPrimaryContainer;
                        // The arrow is size 12 and tinted onPrimaryContainer, the same colour as
                        // the tag text after it.
                        IconView.icon(arrowIcon, null, BorderFactory.size(modifier, 12.0F), j, $this$invoke, 432, 0);
                        String latestTag = update.getLatestTag();
                        ItemKey symbolDescription4 = SharedHelpers.getCurrentTextScale($this$invoke).caption;
                        TextWeight fontd = TextWeight.MEDIUM;
                        TextContent.text(latestTag, null, SharedHelpers.getCurrentColors($this$invoke).onPrimaryContainer, 0L, fontd, null, 0L, null, null, 0L, 0, false, 0, 0, null, symbolDescription4,
                                $this$invoke, 1572864, 0, 131002);
                    } else {
                        $this$invoke.startGroup(-86771966);
                    }
                    $this$invoke.endGroup(false);
                    // The weighted spacer takes up the free width, which pushes the date to the
                    // end of the row.
                    StateFactory.spacer($this$invoke, WeightModifiers.weight(1.0F));
                    // The date uses the pattern "MMM d, yyyy" in the default locale; Date reads
                    // the entry timestamp as epoch milliseconds, and a new formatter is built each
                    // time this runs.
                    String lowerCase = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(new Date(entry.getTimestamp()));
                    lowerCase.getClass();
                    ItemKey symbolDescription5 = SharedHelpers.getCurrentTextScale($this$invoke).caption;
                    long dateColor;
                    if (update != null) {
                        $this$invoke.startGroup(-274951638);
                        dateColor = Color2.withAlpha(0.6F, SharedHelpers.getCurrentColors($this$invoke).onPrimaryContainer);
                        $this$invoke.endGroup(false);
                    } else {
                        $this$invoke.startGroup(-274949392);
                        dateColor = SharedHelpers.getCurrentColors($this$invoke).mutedText;
                        $this$invoke.endGroup(false);
                    }
                    TextContent.text(lowerCase, null, dateColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, symbolDescription5, $this$invoke, 0, 0, 131066);
                    // Closes the version row node, and then the outer column node.
                    $this$invoke.endGroup(true);
                    $this$invoke.endGroup(true);
                } else {
                    $this$invoke.skip();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GitHubRepo repo = (GitHubRepo) state;
                InstallHistoryEntry entry = (InstallHistoryEntry) extra;
                UpdateInfo update = (UpdateInfo) user;
                Function0 onItemClick = (Function0) theme;
                UiComposer p12 = (UiComposer) p1;
                ((Integer) p2).getClass();
                int flags = SharedHelpers.changedFlags(1);
                // The fields go back under their constructor names: expanded is isInstalled,
                // onClick is onClickUpdate and theme is the item click.
                AppStoreComposables.DownloadItem(repo, entry, this.expanded, update, this.onClick, onItemClick, p12, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                InstallState installState = (InstallState) state;
                NavItem strings = (NavItem) theme;
                String notes = (String) user;
                Function0 onDownload = (Function0) extra;
                UiComposer $this$invoke2 = (UiComposer) p1;
                int i = (Integer) p2;
                // Same compose-or-skip test on the low flag bits as in mode 0.
                if ($this$invoke2.shouldCompose(i & 1, (i & 3) != 2)) {
                    // The outer column has padding 16 on every side and aligns its children to the
                    // start.
                    UiModifier padded = HashHelper.paddingAll(modifier, 16.0F);
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(top, Alignments.START, $this$invoke2, 0);
                    int iHashCode5 = Long.hashCode($this$invoke2.compoundHash);
                    LocalValues locals = $this$invoke2.currentLocals();
                    UiModifier materialized = BitmapDecoder.materialize($this$invoke2, padded);
                    $this$invoke2.startNode();
                    if ($this$invoke2.inserting) {
                        $this$invoke2.createNode(nodeFactory);
                    } else {
                        $this$invoke2.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set($this$invoke2, columnPolicy, setPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdater.set($this$invoke2, locals, setLocals);
                    Integer integer = iHashCode5;
                    NodeSetter setHash = NodeSetters.SET_HASH;
                    NodeUpdater.set($this$invoke2, integer, setHash);
                    NodeUpdater.applyHash($this$invoke2);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set($this$invoke2, materialized, setModifier);
                    // The top row spans the full width with SPACE_BETWEEN, which puts the release
                    // card at the start and the size column at the end.
                    UiModifier fullWidth = BorderFactory.fillMaxWidth(modifier, 1.0F);
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, $this$invoke2, 54);
                    int iHashCode6 = Long.hashCode($this$invoke2.compoundHash);
                    LocalValues locals2 = $this$invoke2.currentLocals();
                    UiModifier materialized2 = BitmapDecoder.materialize($this$invoke2, fullWidth);
                    $this$invoke2.startNode();
                    if ($this$invoke2.inserting) {
                        $this$invoke2.createNode(nodeFactory);
                    } else {
                        $this$invoke2.useNode();
                    }
                    NodeUpdater.set($this$invoke2, rowPolicy, setPolicy);
                    NodeUpdater.set($this$invoke2, locals2, setLocals);
                    StringConcat.setHash(iHashCode6, $this$invoke2, setHash, $this$invoke2);
                    NodeUpdater.set($this$invoke2, materialized2, setModifier);
                    // The card's click action is cached once per slot; OnClickLambda(15) is given
                    // only a constant selector, so it is never rebuilt.
                    Object value = $this$invoke2.rememberedValue();
                    if (value == empty) {
                        value = new OnClickLambda(15);
                        $this$invoke2.updateRememberedValue(value);
                    }
                    Function0 function07 = (Function0) value;
                    // InstallStateLambda builds the card content from the install state, and the
                    // card gets primaryContainer and onPrimaryContainer colours.
                    ComposableContent content4 = ContentLayout.composableLambda(-150856670, new InstallStateLambda(installState, 0), $this$invoke2);
                    float elevation = SurfaceDefaults.ELEVATION;
                    SurfaceCard.card(function07, content4, null, false, null, SurfaceDefaults.colors(SharedHelpers.getCurrentColors($this$invoke2).primaryContainer, SharedHelpers.getCurrentColors($this$invoke2).onPrimaryContainer, $this$invoke2), null, null, null,
                            null, $this$invoke2, 100663350, 3772);
                    // The size and stability column appears only when there is an APK asset.
                    // Otherwise an empty keyed group is opened, so the shared endGroup(false)
                    // below closes a group either way.
                    if (installState.getApkAsset() != null) {
                        $this$invoke2.startGroup(150913974);
                        // The column is end-aligned, so the size and label line up at the right
                        // edge of the row.
                        ColumnPolicy columnPolicy2 = ColumnLayouts.measurePolicy(top, Alignments.END, $this$invoke2, 48);
                        int iHashCode7 = Long.hashCode($this$invoke2.compoundHash);
                        LocalValues locals3 = $this$invoke2.currentLocals();
                        UiModifier materialized3 = BitmapDecoder.materialize($this$invoke2, modifier);
                        $this$invoke2.startNode();
                        if ($this$invoke2.inserting) {
                            $this$invoke2.createNode(nodeFactory);
                        } else {
                            $this$invoke2.useNode();
                        }
                        NodeUpdater.set($this$invoke2, columnPolicy2, setPolicy);
                        NodeUpdater.set($this$invoke2, locals3, setLocals);
                        StringConcat.setHash(iHashCode7, $this$invoke2, setHash, $this$invoke2);
                        NodeUpdater.set($this$invoke2, materialized3, setModifier);
                        // AppStoreComposables.formatFileSize turns the asset's size into text,
                        // which is shown bold in the primary colour.
                        String strFormatFileSize = AppStoreComposables.formatFileSize(installState.getApkAsset().getSize());
                        ItemKey emptyPadding = SharedHelpers.getCurrentTextScale($this$invoke2).label;
                        TextWeight bold2 = TextWeight.BOLD;
                        TextContent.text(strFormatFileSize, null, SharedHelpers.getCurrentColors($this$invoke2).primary, 0L, bold2, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyPadding, $this$invoke2,
                                1572864, 0, 131002);
                        // Prerelease builds get the prerelease label in the accent colour at
                        // medium weight; other builds get the stable label in the muted colour.
                        if (installState.getRelease().isPrerelease()) {
                            $this$invoke2.startGroup(1192007447);
                            String strJ0 = strings.prereleaseLabel();
                            ItemKey symbolDescription6 = SharedHelpers.getCurrentTextScale($this$invoke2).caption;
                            TextWeight bold3 = TextWeight.MEDIUM;
                            TextContent.text(strJ0, null, SharedHelpers.getCurrentColors($this$invoke2).accent, 0L, bold3, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    symbolDescription6, $this$invoke2, 1572864, 0, 131002);
                            $this$invoke2.endGroup(false);
                        } else {
                            $this$invoke2.startGroup(1192533455);
                            String strF1 = strings.stableLabel();
                            ItemKey symbolDescription7 = SharedHelpers.getCurrentTextScale($this$invoke2).caption;
                            TextContent.text(strF1, null, SharedHelpers.getCurrentColors($this$invoke2).mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    symbolDescription7, $this$invoke2, 0, 0, 131066);
                            $this$invoke2.endGroup(false);
                        }
                        // Closes the size column node; the next two calls close its enclosing
                        // group and then the top row node.
                        $this$invoke2.endGroup(true);
                    } else {
                        $this$invoke2.startGroup(-37471042);
                    }
                    $this$invoke2.endGroup(false);
                    $this$invoke2.endGroup(true);
                    // The notes section is shown only for a release body that is non-null and not
                    // blank; otherwise its title, text and toggle are all left out and an empty
                    // keyed group stands in.
                    String strB = installState.getRelease().getBody();
                    if (strB != null && !StringsKt.isBlank(strB)) {
                        $this$invoke2.startGroup(964273373);
                        StateFactory.spacer($this$invoke2, BorderFactory.height(modifier, 12.0F));
                        String strG1 = strings.releaseNotesTitle();
                        ItemKey symbolDescription8 = SharedHelpers.getCurrentTextScale($this$invoke2).subtitle;
                        TextWeight bold4 = TextWeight.BOLD;
                        TextContent.text(strG1, null, SharedHelpers.getCurrentColors($this$invoke2).onSurface, 0L, bold4, null, 0L, null, null, 0L, 0, false, 0, 0, null, symbolDescription8, $this$invoke2,
                                1572864, 0, 131002);
                        StateFactory.spacer($this$invoke2, BorderFactory.height(modifier, 6.0F));
                        String noSuffix = "";
                        String source;
                        // A non-null notes argument replaces the release body as the shown text,
                        // although whether the section appears still depends on the body.
                        if (notes == null) {
                            source = installState.getRelease().getBody();
                            if (source == null) {
                                source = "";
                            }
                        } else {
                            source = notes;
                        }
                        // The text is cut to 500 characters and given an ellipsis only when
                        // longer: a 620-character text gives its first 500 characters plus "…",
                        // and a 500-character text gives all 500 with the empty suffix.
                        String strJ = StringConcat.join(StringsKt.take(source, 500), source.length() > 500 ? "…" : noSuffix);
                        ItemKey onSurfaceVariant = SharedHelpers.getCurrentTextScale($this$invoke2).body;
                        TextContent.text(strJ, null, SharedHelpers.getCurrentColors($this$invoke2).mutedText, 0L, null, null, 0L, null, null, TextUnits.sp(19), 0, false, 0, 0, null,
                                onSurfaceVariant, $this$invoke2, 0, 48, 129018);
                        StateFactory.spacer($this$invoke2, BorderFactory.height(modifier, 8.0F));
                        // The toggle action is rebuilt when expanded or the onClick instance has
                        // changed since the last composition, so the cached action never holds an
                        // old flag or callback.
                        boolean zG = $this$invoke2.changedBoolean(expanded);
                        Function0 onClick = this.onClick;
                        boolean changed = zG | $this$invoke2.changedInstance(onClick);
                        Object objO = $this$invoke2.rememberedValue();
                        if (changed || objO == empty) {
                            objO = new ConditionalAction(expanded, onClick, 1);
                            $this$invoke2.updateRememberedValue(objO);
                        }
                        // TextLambda receives the expanded flag and the notes to produce the
                        // surface's label.
                        CyberpunkTheme.GlassSurface((Function0) objO, null, !expanded, null, null, ContentLayout.composableLambda(-840387599, new TextLambda(expanded, 0, notes), $this$invoke2), $this$invoke2,
                                196608, 26);
                    } else {
                        $this$invoke2.startGroup(774233794);
                    }
                    $this$invoke2.endGroup(false);
                    // The gap of 10 before the download button is emitted whether or not the notes
                    // section appeared.
                    StateFactory.spacer($this$invoke2, BorderFactory.height(modifier, 10.0F));
                    // The BlockWrapper around onDownload is rebuilt only when onDownload changes
                    // identity.
                    boolean zF = $this$invoke2.changedInstance(onDownload);
                    Object objO2 = $this$invoke2.rememberedValue();
                    if (zF || objO2 == empty) {
                        objO2 = new BlockWrapper(onDownload, 1);
                        $this$invoke2.updateRememberedValue(objO2);
                    }
                    // Text button using the small shape from the current shapes, with a
                    // NavItemContent label at selector 5.
                    DimensionValue.textButton((Function0) objO2, null, false, SharedHelpers.getShapes($this$invoke2).small, null, null,
                            ContentLayout.composableLambda(-868679875, new NavItemContent(strings, 5), $this$invoke2), $this$invoke2, 805306368, 502);
                    // Without an APK asset, a muted message from strings.noApkMessage appears
                    // under the button, after an 8 gap.
                    if (installState.getApkAsset() == null) {
                        $this$invoke2.startGroup(967543129);
                        StateFactory.spacer($this$invoke2, BorderFactory.height(modifier, 8.0F));
                        String strZ = strings.noApkMessage();
                        ItemKey symbolDescription9 = SharedHelpers.getCurrentTextScale($this$invoke2).caption;
                        TextContent.text(strZ, null, SharedHelpers.getCurrentColors($this$invoke2).mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, symbolDescription9,
                                $this$invoke2, 0, 0, 131066);
                    } else {
                        $this$invoke2.startGroup(774233794);
                    }
                    $this$invoke2.endGroup(false);
                    // Closes the outer column node.
                    $this$invoke2.endGroup(true);
                } else {
                    $this$invoke2.skip();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Mode 3 forwards its fields together with changedFlags(1572913); onClick and
                // expanded are passed through as they were stored.
                UiModifier dataModifier = (UiModifier) state;
                CutoutShape cutout = (CutoutShape) user;
                ShapeStyle shapeStyle = (ShapeStyle) theme;
                Function2 content = (Function2) extra;
                UiComposer composer4 = (UiComposer) p1;
                ((Integer) p2).getClass();
                AnimationKeys.render(SharedHelpers.changedFlags(1572913), composer4, shapeStyle, dataModifier, cutout, this.onClick, content, this.expanded);
                return Unit.INSTANCE;
            }
        }
    }
}
