/*
 * Renders a set of Compose UI fragments, one per kind value, plus one branch that forwards a
 * channel callback instead of drawing anything. Each instance holds an integer kind and three
 * untyped captured values. invoke switches on kind, casts those values and its own arguments to
 * the types that branch needs, and emits layout nodes through the Composer passed as the second
 * argument. Each composable branch first lets the composer decide whether to run, and otherwise
 * skips to the end of its group. Inside a branch, nodes are opened, configured, filled and closed
 * in strict nesting, and optional children sit in replace groups. Callbacks are cached in the
 * composer's remembered slots and rebuilt only when their inputs change.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

import com.renvilor.vyxelapps.AppViewModel;

/**
 * Packs many three-argument callbacks into one class: the kind number picks the body and the three
 * captured fields supply its inputs. Composable kinds return Unit, while kind 7 returns whatever
 * its channel call returns.
 */
public final class ComposeRenderer implements Function3 {
    /**
     * Set at construction and never changed; invoke reads it once per call. Values 0 to 8 and 12
     * have their own case, and any other value reaches the default filter-menu body.
     */
    public final int kind;
    /**
     * Holds the second captured value, whose type depends on kind: for example the link string for
     * kind 1, the action holder for kind 5, and the running-state holder for kind 6.
     */
    public final Object captured1;
    /**
     * Holds the first captured value, read as the nav item for kinds 0, 2, 5 and 6, as the credits
     * list for kind 1, and passed unchanged to the channel call for kind 7.
     */
    public final Object captured0;
    /**
     * Holds the third captured value: the Context for kind 1, the dismiss callback for kind 12, a
     * mutable state holder for kinds 2, 4, 5, 6 and the default, and the select instance for kind
     * 7.
     */
    public final Object captured2;

    /**
     * Stores its second parameter in captured1 and its third in captured0, so callers pass the
     * middle value before the first. For example, new ComposeRenderer(5, action, feature, uri,
     * false) gives captured0 = feature and captured1 = action, which matches what kind 5 casts
     * them to.
     */
    public ComposeRenderer(int kind, Object second, Object first, Object third, boolean flag) {
        this.kind = kind;
        this.captured1 = second;
        this.captured0 = first;
        this.captured2 = third;
    }

    /**
     * Maps its parameters straight through: first to captured0, second to captured1, third to
     * captured2, with kind last. Confusing this overload with the other one swaps captured0 and
     * captured1, and the casts in invoke then fail for most kinds.
     */
    public ComposeRenderer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.captured0 = first;
        this.captured1 = second;
        this.captured2 = third;
    }

    /**
     * Body for kind 12: a notice row. It holds a column with weight 1 showing the new version and,
     * when the changelog has text, a preview of it. After the column come an 8-wide spacer, a
     * button whose click callback is built from the update and the context, and an icon button
     * that runs the captured dismiss callback. captured0 must be the update info, captured1 a
     * Context and captured2 a no-argument function.
     */
    private final Object composeUpdateCard(Object arg1, Object arg2, Object arg3) {
        UpdateInfo update = (UpdateInfo) this.captured0;
        Context context = (Context) this.captured1;
        Function0 onDismiss = (Function0) this.captured2;
        // The composer arrives as the second argument and the change flags as the third; the first
        // argument is not read in this body.
        Composer composer = (Composer) arg2;
        int intValue = (Integer) arg3;
        // The first argument to shouldExecute is bit 0 of the flags; the second is whether bits 0
        // and 4 together differ from exactly 16. Flags 16 give 0 and false, flags 17 give 1 and
        // true, and flags 0 give 0 and true. When the call returns false, the else branch keeps
        // the previous output.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier rowModifier = SpacingUtils.paddingSymmetric(emptyModifier, 16.0F, 10.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // The outer row packs its children from the start and centres them vertically.
            RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its high and low
            // halves; for 0x100000002 that is 1 ^ 2 = 3.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            // Locals and the materialized modifier are read before the node opens, and both are
            // written into the node once it exists.
            StateReader locals = composer.currentLocals();
            Modifier materialized = ComposedModifierKt.materialize(composer, rowModifier);
            ComposeUiNode.companion.getClass();
            // Opens the row node. It stays open until the end(true) at the bottom of this method,
            // and every child emitted in between becomes part of it.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = TextDefaults.nodeFactory;
            // On the first composition at this position the composer is inserting, so a fresh node
            // is built from the shared factory; on later passes the existing node is reused
            // instead.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter setPolicy = NullProviders.setMeasurePolicy;
            // Node setup order, used for every node in this class: measure policy, locals, key
            // hash, commit, then modifier. New nodes should follow the same sequence.
            NodeUpdater.set(composer, rowPolicy, setPolicy);
            ComposeSetter setLocals = NullProviders.setLocals;
            NodeUpdater.set(composer, locals, setLocals);
            Integer integer = hashCode;
            ComposeSetter setKeyHash = NullProviders.setKeyHash;
            NodeUpdater.set(composer, integer, setKeyHash);
            NodeUpdater.commit(composer);
            ComposeSetter setModifier = NullProviders.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            // coerceAtMost(1.0, Float.MAX_VALUE) leaves 1.0 unchanged, so the text column gets
            // weight 1 with fill set to true.
            WeightModifier weight = new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            // The text column stacks from the top, aligned to the start, and is nested inside the
            // row that is still open.
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            StateReader locals1 = composer.currentLocals();
            Modifier materialized1 = ComposedModifierKt.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, setPolicy);
            NodeUpdater.set(composer, locals1, setLocals);
            // Nested nodes write their key hash through this helper instead of the set-and-commit
            // pair that the outer node uses.
            Strings.updateKeyHash(hashCode1, composer, setKeyHash, composer);
            NodeUpdater.set(composer, materialized1, setModifier);
            // The heading is the fixed prefix followed directly by the latest version string,
            // drawn in the theme's on-surface colour and label style.
            String versionName = StringUtils.concat("Update available: ", update.getLatestVersion());
            ThemeLocal theme = AppColors.local;
            TextKt.text(versionName, null, ((AppTheme) composer.consume(theme)).colorScheme.onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((AppTheme) composer.consume(theme)).typography.label, composer, 0, 0, 131066);
            // A blank changelog, such as one made only of spaces, skips the preview. Both branches
            // still open a replace group, so the single end(false) below always has a match.
            if (!StringsKt.isBlank(update.getChangelog())) {
                // The two branches use distinct group keys, so the composer can tell the preview
                // and no-preview layouts apart when the changelog switches between blank and
                // non-blank.
                composer.startReplaceGroup(969675367);
                // Takes the first element of the helper's result on the changelog and cuts it to
                // at most 60 characters. A 100-character first element shows its first 60; a
                // 20-character one shows in full.
                String firstLine = (String) CollectionsKt.firstOrNull(StringsKt.D(update.getChangelog()));
                String preview;
                // A missing first element falls back to an empty preview string instead of null.
                if (firstLine == null || (preview = StringsKt.take(firstLine, 60)) == null) {
                    preview = "";
                }
                // The preview uses the on-surface colour at 70 percent alpha and the caption
                // style, set against the full-colour heading.
                TextKt.text(preview, null, Color2.withAlpha(0.7F, ((AppTheme) composer.consume(theme)).colorScheme.onSurface), 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, ((AppTheme) composer.consume(theme)).typography.caption, composer, 0, 24576, 114682);
            } else {
                composer.startReplaceGroup(876172485);
            }
            // Closes the replace group opened by whichever branch ran, then closes the text
            // column. The row stays open for the trailing controls.
            composer.end(false);
            composer.end(true);
            // An 8-unit gap separates the text column from the button.
            SpacerHolder.spacer(composer, BorderFactory.width(emptyModifier, 8.0F));
            // The bitwise | runs both change checks on every pass instead of stopping after the
            // first true one, so the composer sees the same checks in the same order each time.
            boolean changed = composer.changed(update) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // The cached click callback is rebuilt when the update or context instance changes, or
            // when the slot has never been filled, which the EMPTY sentinel marks. Otherwise the
            // object from the previous pass is reused, so the button keeps the same callback.
            if (changed || remembered == ComposerSentinels.EMPTY) {
                remembered = new FunctionDispatcher(26, update, context);
                composer.updateRememberedValue(remembered);
            }
            Function0 onInstall = (Function0) remembered;
            UpdateCardContent.INSTANCE.getClass();
            // The install button runs the remembered callback; its label comes from the shared
            // content holder.
            ButtonKt.button(onInstall, null, false, null, null, null, null, UpdateCardContent.buttonLabel(), composer, 805306368, 510);
            // The icon button calls the dismiss callback held in a final field of this instance,
            // so it is passed directly without remembering.
            ComposeWidgets.iconButton(1572864, 62, composer, null, null, null, onDismiss, UpdateCardContent.dismissIcon(), false);
            // Closes the outer row opened at the start of this method.
            composer.end(true);
        } else {
            // Skipping keeps whatever this group emitted on the last pass; nothing in the row is
            // rebuilt.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composable kinds read the composer from arg2 and the change flags from arg3 and return Unit,
     * while kind 7 treats all three arguments as channel inputs.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Kind 12 hands off to the private method. Any kind above 12, or below 0, falls through to
        // the filter menu in default. Kinds 9 to 11, the home list's rows, are in HomeRenderer.
        int kind = this.kind;
        // Shared constants and the captured fields are read once here so every case uses the same
        // references. The names first, second and third follow captured0, captured1 and captured2.
        VerticalArrangement top = Arrangements.TOP;
        EmptyKey emptyKey = ComposerSentinels.EMPTY;
        NodeFactory nodeFactory = TextDefaults.nodeFactory;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Object first = this.captured0;
        Object third = this.captured2;
        Object second = this.captured1;
        // Each kind renders a different captured composable body.
        switch (kind) {
            case 0:
                {
                    // Kind 0: a padded column with the nav item's title in bold headline style,
                    // followed by a card whose content lambda receives the app info and the launch
                    // callback.
                    NavItem feature = (NavItem) first;
                    AppInfo state = (AppInfo) second;
                    Function0 onLaunchApp = (Function0) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // Symmetric padding of 16 and 4 wraps the whole section.
                        Modifier padded = SpacingUtils.paddingSymmetric(base, 16.0F, 4.0F);
                        ColumnMeasurePolicy policy = ColumnMeasurePolicies.columnMeasurePolicy(top, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = ComposedModifierKt.materialize(composer, padded);
                        ComposeUiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, NullProviders.setMeasurePolicy);
                        NodeUpdater.set(composer, locals, NullProviders.setLocals);
                        NodeUpdater.set(composer, hashCode, NullProviders.setKeyHash);
                        NodeUpdater.commit(composer);
                        NodeUpdater.set(composer, materialized, NullProviders.setModifier);
                        String title = feature.title();
                        ThemeLocal theme = AppColors.local;
                        TextStyle headline = ((AppTheme) composer.consume(theme)).typography.headline;
                        FontWeight bold = FontWeight.BOLD;
                        long titleColor = ((AppTheme) composer.consume(theme)).colorScheme.titleColor;
                        // The title gets its own side padding, and its colour and style come from
                        // the theme read through the composer.
                        TextKt.text(title, SpacingUtils.paddingSidesDefaults(base, 4.0F, 0.0F, 0.0F, 8.0F, 6), titleColor, 0L, bold, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, headline, composer, 1572864, 0, 131000);
                        // The card body is wrapped in a composable lambda with a fixed key so the
                        // composer can track its content across passes. The card shape comes from
                        // the theme.
                        CyberpunkTheme.card(null, ((AppTheme) composer.consume(theme)).shapes.cardShape, null, 0.0F, null,
                                ComposableLambda.composableLambda(-193263644, new ComposeBlockLambda(1, state, onLaunchApp), composer), composer, 196608, 29);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1: a full-width column with 8 between children. It shows the credits
                    // list and, only when a link is given, a full-width button 48 high that uses
                    // it.
                    List credits = (List) first;
                    String link = (String) second;
                    Context context = (Context) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // The modifier chain fills the width, applies symmetric padding of 16
                        // through the defaults helper, then a further 14 through the side-padding
                        // helper. Each call wraps the previous modifier, so the order matters.
                        Modifier padded = SpacingUtils.paddingSidesDefaults(SpacingUtils.paddingSymmetricDefaults(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 0.0F, 2), 0.0F, 14.0F, 0.0F, 0.0F, 13);
                        ColumnMeasurePolicy policy = ColumnMeasurePolicies.columnMeasurePolicy(new VerticalArrangementSpec(8.0F, true, new RowHolder(13)), Alignments.START, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = ComposedModifierKt.materialize(composer, padded);
                        ComposeUiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, NullProviders.setMeasurePolicy);
                        NodeUpdater.set(composer, locals, NullProviders.setLocals);
                        NodeUpdater.set(composer, hashCode, NullProviders.setKeyHash);
                        NodeUpdater.commit(composer);
                        NodeUpdater.set(composer, materialized, NullProviders.setModifier);
                        // The credits list is drawn first inside the column, and the optional
                        // button follows it.
                        SearchStateHolder.creditsList(credits, null, composer, 0);
                        // With no link, only an empty replace group is emitted. Its key differs
                        // from the link branch's key, so the composer can tell the two branches
                        // apart.
                        if (link == null) {
                            composer.startReplaceGroup(-267261717);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-267261716);
                            // The click handler is cached against the context instance and the
                            // link string, so a new link rebuilds it and an unchanged one reuses
                            // it.
                            boolean changed = composer.changedInstance(context) | composer.changed(link);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == emptyKey) {
                                remembered = new ClickHandler(0, context, link);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            // The button fills the width at a fixed height of 48.
                            Modifier buttonModifier = BorderFactory.height(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 48.0F);
                            Palette.INSTANCE.getClass();
                            // The label comes from the palette holder, and the theme's filled
                            // button draws it.
                            CyberpunkTheme.filledButton(onClick, buttonModifier, false, Palette.linkButtonLabel(), composer, 3120);
                            composer.end(false);
                        }
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2: a section header, a spacer 12 high, then a lazy column whose item
                    // builder is cached against the items list.
                    NavItem feature = (NavItem) first;
                    List items = (List) second;
                    MutableState pickedImageUri = (MutableState) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier padded = SpacingUtils.paddingSidesDefaults(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
                        ColumnMeasurePolicy policy = ColumnMeasurePolicies.columnMeasurePolicy(top, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = ComposedModifierKt.materialize(composer, padded);
                        ComposeUiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, NullProviders.setMeasurePolicy);
                        NodeUpdater.set(composer, locals, NullProviders.setLocals);
                        NodeUpdater.set(composer, hashCode, NullProviders.setKeyHash);
                        NodeUpdater.commit(composer);
                        NodeUpdater.set(composer, materialized, NullProviders.setModifier);
                        // The header text is the nav item's section title.
                        AnimationSpecs.sectionHeader(feature.sectionTitle(), null, composer, 0);
                        SpacerHolder.spacer(composer, BorderFactory.height(emptyModifier, 12.0F));
                        VerticalArrangementSpec verticalArrangement = new VerticalArrangementSpec(12.0F, true, new RowHolder(13));
                        // The lazy list gets content padding 16 from the defaults helper and
                        // spacing 12 between items.
                        PaddingValues contentPadding = SpacingUtils.paddingValuesDefaults(16.0F, 2);
                        // Only the items list is checked. The picked-image state is captured when
                        // the builder is first made and kept until the list instance changes.
                        boolean changed = composer.changedInstance(items);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == emptyKey) {
                            // This builder, holding the items and the picked-image state, is
                            // passed as the content function of the lazy column.
                            remembered = new ReleaseListContent(4, items, pickedImageUri);
                            composer.updateRememberedValue(remembered);
                        }
                        ButtonKt.lazyColumn(null, null, contentPadding, verticalArrangement, null, null, false, null, (Function1) remembered, composer, 24960, 491);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3: a column with children 8 apart holding a feature header, a spacer 4
                    // high, and a chip row whose selection comes from the app details.
                    FeatureNav nav = (FeatureNav) first;
                    List chips = (List) second;
                    AppDetails state = (AppDetails) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier padded = SpacingUtils.paddingSymmetric(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 4.0F);
                        ColumnMeasurePolicy policy = ColumnMeasurePolicies.columnMeasurePolicy(new VerticalArrangementSpec(8.0F, true, new RowHolder(13)), Alignments.START, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = ComposedModifierKt.materialize(composer, padded);
                        ComposeUiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, NullProviders.setMeasurePolicy);
                        NodeUpdater.set(composer, locals, NullProviders.setLocals);
                        NodeUpdater.set(composer, hashCode, NullProviders.setKeyHash);
                        NodeUpdater.commit(composer);
                        NodeUpdater.set(composer, materialized, NullProviders.setModifier);
                        SearchStateHolder.featureHeader(nav, composer, 0);
                        SpacerHolder.spacer(composer, BorderFactory.height(emptyModifier, 4.0F));
                        // The chip row receives the nav object, the chip list and the current
                        // selection, which is read from the state on this pass.
                        SearchStateHolder.featureChips(nav, chips, state.chipSelection(), composer, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4: one menu item per release, emitted straight into the caller's layout
                    // with no node or group of its own.
                    AppDetails state = (AppDetails) first;
                    Function1 onOpenChangelog = (Function1) second;
                    MutableState pickedImageUri = (MutableState) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // Each iteration reads its own remembered slot in turn. If the releases
                        // are reordered, the new release at a position is compared with the one
                        // cached there, and the callback is rebuilt on a mismatch.
                        for (ReleaseInfo release : (List<ReleaseInfo>) state.releases()) {
                            // The headline lambda is built from the release. A second composable
                            // lambda, built from the details and the release, is passed as the
                            // fourth argument of the menu item.
                            ComposableContent headline = ComposableLambda.composableLambda(1155710545, new ScreenContentLambda(4, release), composer);
                            boolean changed = composer.changed(onOpenChangelog) | composer.changedInstance(release);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == emptyKey) {
                                // The click callback is rebuilt when the changelog handler or the
                                // release instance changes, and it also carries the picked-image
                                // state.
                                remembered = new CheckUpdateLambda(onOpenChangelog, release, pickedImageUri, 0);
                                composer.updateRememberedValue(remembered);
                            }
                            ReleaseCard.menuItem(headline, (Function0) remembered, null, ComposableLambda.composableLambda(1196108692, new ComposeBlockLambda(3, state, release), composer), null, false,
                                    null, null, composer, 3078, 500);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5: a clickable wallpaper row. The left side stacks a title and a status
                    // line. The right side shows a 44-unit rounded thumbnail with a clear button
                    // when the stored value is non-empty, otherwise a 24-unit image icon.
                    SemanticsHolder action = (SemanticsHolder) second;
                    NavItem feature = (NavItem) first;
                    MutableState customWallpaperUri = (MutableState) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        HorizontalAlignment start = Alignments.START;
                        ColumnMeasurePolicy outerPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        // The outer column uses the plain empty modifier; all padding and click
                        // handling live on the row inside it.
                        Modifier materialized = ComposedModifierKt.materialize(composer, emptyModifier);
                        ComposeUiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter setPolicy = NullProviders.setMeasurePolicy;
                        NodeUpdater.set(composer, outerPolicy, setPolicy);
                        ComposeSetter setLocals = NullProviders.setLocals;
                        NodeUpdater.set(composer, locals, setLocals);
                        Integer integer = hashCode;
                        ComposeSetter setKeyHash = NullProviders.setKeyHash;
                        NodeUpdater.set(composer, integer, setKeyHash);
                        NodeUpdater.commit(composer);
                        ComposeSetter setModifier = NullProviders.setModifier;
                        NodeUpdater.set(composer, materialized, setModifier);
                        Modifier fullWidth = BorderFactory.fillMaxWidth(emptyModifier, 1.0F);
                        // The click callback is cached against the action holder instance.
                        boolean changed = composer.changedInstance(action);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == emptyKey) {
                            remembered = new ActionClickHandler(action, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        // Clickable is applied before the padding of 16 and 14, so the padded area
                        // is part of the tap target.
                        Modifier rowModifier = SpacingUtils.paddingSymmetric(ClickableKt.clickable(fullWidth, false, null, (Function0) remembered, 15), 16.0F, 14.0F);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        // The row spreads its two children to opposite ends and centres them
                        // vertically.
                        RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 54);
                        int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals1 = composer.currentLocals();
                        Modifier materialized1 = ComposedModifierKt.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setPolicy);
                        NodeUpdater.set(composer, locals1, setLocals);
                        Strings.updateKeyHash(hashCode1, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, materialized1, setModifier);
                        // Weight 1 with fill goes to the text column, which sits beside the
                        // trailing thumbnail or icon.
                        WeightModifier weight = new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                        ColumnMeasurePolicy textPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals2 = composer.currentLocals();
                        Modifier materialized2 = ComposedModifierKt.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, textPolicy, setPolicy);
                        NodeUpdater.set(composer, locals2, setLocals);
                        Strings.updateKeyHash(hashCode2, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, materialized2, setModifier);
                        String title = feature.wallpaperTitle();
                        ThemeLocal theme = AppColors.local;
                        TextStyle titleStyle = ((AppTheme) composer.consume(theme)).typography.title;
                        FontWeight semiBold = FontWeight.SEMI_BOLD;
                        TextKt.text(title, null, ((AppTheme) composer.consume(theme)).colorScheme.titleColor, 0L, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                titleStyle, composer, 1572864, 0, 131002);
                        // Any non-empty stored value picks the active text, and an empty one picks
                        // the prompt. The same length test chooses the trailing branch below, so
                        // the two always agree.
                        String subtitle = ((String) customWallpaperUri.getValue()).length() > 0 ? "Custom wallpaper active"
                                : "Tap to choose from gallery";
                        TextStyle bodyStyle = ((AppTheme) composer.consume(theme)).typography.body;
                        TextKt.text(subtitle, null, ((AppTheme) composer.consume(theme)).colorScheme.subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                bodyStyle, composer, 0, 0, 131066);
                        // Closes the text column; the row stays open for the trailing part.
                        composer.end(true);
                        if (((String) customWallpaperUri.getValue()).length() > 0) {
                            // The active branch adds its own row with 8 between children, so the
                            // thumbnail and the clear button sit side by side.
                            composer.startReplaceGroup(-1529458676);
                            RowMeasurePolicy previewPolicy = RowMeasurePolicies.rowMeasurePolicy(new VerticalArrangementSpec(8.0F, true, new RowHolder(13)), centerVertically, composer, 54);
                            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                            StateReader locals3 = composer.currentLocals();
                            Modifier materialized3 = ComposedModifierKt.materialize(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, previewPolicy, setPolicy);
                            NodeUpdater.set(composer, locals3, setLocals);
                            Strings.updateKeyHash(hashCode3, composer, setKeyHash, composer);
                            NodeUpdater.set(composer, materialized3, setModifier);
                            // The thumbnail loads the stored value at 44 units, clipped to a
                            // corner radius of 10 and cropped to fill.
                            AsyncImages.asyncImage((String) customWallpaperUri.getValue(), null, BorderModifiers.clip(BorderFactory.size(emptyModifier, 44.0F), CornerSizes.rounded(10.0F)), StyleDefaults.CROP, composer,
                                    1572912, 4024);
                            // There is no change check here. The clear callback is built once with
                            // the state holder it first sees and reused on later passes.
                            Object clearRemembered = composer.rememberedValue();
                            if (clearRemembered == emptyKey) {
                                clearRemembered = new ErrorCallback(20, customWallpaperUri);
                                composer.updateRememberedValue(clearRemembered);
                            }
                            Function0 onClear = (Function0) clearRemembered;
                            ButtonDefaults.INSTANCE.getClass();
                            ComposeWidgets.iconButton(1572870, 62, composer, null, null, null, onClear, ButtonDefaults.clearIcon(), false);
                            // Closes the preview row and then its replace group, matching the two
                            // opens above.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1528151251);
                            // The fallback icon is built on first use and stored in a static
                            // field, so later renders and other instances reuse the same vector.
                            ImageVector imageIcon = ComposedModifierKt.roundedImage;
                            if (imageIcon == null) {
                                // The vector uses a 24 by 24 viewport and is filled with solid
                                // black. The icon call below passes the subtitle colour as its
                                // tint.
                                ImageBuilder imageBuilder = new ImageBuilder("Rounded.Image", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                List emptyPath = EmptyListHolder.EMPTY;
                                SolidColor solidColor = new SolidColor(Color2.BLACK);
                                PathBuilder path = new PathBuilder(20, (byte) 0);
                                path.moveTo(21.0F, 19.0F);
                                path.verticalLineTo(5.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineTo(5.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(14.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(14.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.close();
                                path.moveTo(8.9F, 13.98F);
                                path.lineToRelative(2.1F, 2.53F);
                                path.lineToRelative(3.1F, -3.99F);
                                path.curveToRelative(0.2F, -0.26F, 0.6F, -0.26F, 0.8F, 0.01F);
                                path.lineToRelative(3.51F, 4.68F);
                                path.curveToRelative(0.25F, 0.33F, 0.01F, 0.8F, -0.4F, 0.8F);
                                path.horizontalLineTo(6.02F);
                                path.curveToRelative(-0.42F, 0.0F, -0.65F, -0.48F, -0.39F, -0.81F);
                                path.lineTo(8.12F, 14.0F);
                                path.curveToRelative(0.19F, -0.26F, 0.57F, -0.27F, 0.78F, -0.02F);
                                path.close();
                                ImageBuilder.addPath(imageBuilder, (ArrayList) path.nodes, solidColor);
                                imageIcon = imageBuilder.build();
                                ComposedModifierKt.roundedImage = imageIcon;
                            }
                            long tint = ((AppTheme) composer.consume(theme)).colorScheme.subtitleColor;
                            IconHolder.icon(imageIcon, null, BorderFactory.size(emptyModifier, 24.0F), tint, composer, 432, 0);
                            composer.end(false);
                        }
                        // Closes the row, then the outer column.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kind 6: a status row. The left side holds a 38-unit image, a title and a
                    // status line. The right side holds a check icon or one of two buttons, chosen
                    // from the running and permission states.
                    NavItem feature = (NavItem) first;
                    MutableState isRunning = (MutableState) second;
                    MutableState hasPermission = (MutableState) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier padded = SpacingUtils.paddingAll(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), 16.0F);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        RowMeasurePolicy outerPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = ComposedModifierKt.materialize(composer, padded);
                        ComposeUiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter setPolicy = NullProviders.setMeasurePolicy;
                        NodeUpdater.set(composer, outerPolicy, setPolicy);
                        ComposeSetter setLocals = NullProviders.setLocals;
                        NodeUpdater.set(composer, locals, setLocals);
                        Integer integer = hashCode;
                        ComposeSetter setKeyHash = NullProviders.setKeyHash;
                        NodeUpdater.set(composer, integer, setKeyHash);
                        NodeUpdater.commit(composer);
                        ComposeSetter setModifier = NullProviders.setModifier;
                        NodeUpdater.set(composer, materialized, setModifier);
                        RowMeasurePolicy innerPolicy = RowMeasurePolicies.rowMeasurePolicy(new VerticalArrangementSpec(12.0F, true, new RowHolder(13)), centerVertically, composer, 54);
                        int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals1 = composer.currentLocals();
                        Modifier materialized1 = ComposedModifierKt.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, innerPolicy, setPolicy);
                        NodeUpdater.set(composer, locals1, setLocals);
                        Strings.updateKeyHash(hashCode1, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, materialized1, setModifier);
                        // The image comes from a drawable resource through the painter helper and
                        // leads the inner row, 12 away from the text column.
                        ImageComposables.image(SpacerHolder.painter(Drawables.ic_shizuku, composer), null, BorderFactory.size(emptyModifier, 38.0F), null, null, 0.0F, null, composer, 440, 120);
                        ColumnMeasurePolicy textPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, Alignments.START, composer, 0);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals2 = composer.currentLocals();
                        Modifier materialized2 = ComposedModifierKt.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, textPolicy, setPolicy);
                        NodeUpdater.set(composer, locals2, setLocals);
                        Strings.updateKeyHash(hashCode2, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, materialized2, setModifier);
                        ThemeLocal theme = AppColors.local;
                        TextStyle titleStyle = ((AppTheme) composer.consume(theme)).typography.title;
                        FontWeight semiBold = FontWeight.SEMI_BOLD;
                        TextKt.text("Shizuku", null, ((AppTheme) composer.consume(theme)).colorScheme.titleColor, 0L, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, titleStyle, composer, 1572870, 0, 131002);
                        // There are three outcomes. Running with permission gives the ready text,
                        // and running without permission gives the no-permission text. Not running
                        // gives the not-running text whatever the permission state; for example,
                        // running true and permission false picks the no-permission text.
                        String status = ((Boolean) isRunning.getValue()).booleanValue() && ((Boolean) hasPermission.getValue()).booleanValue()
                                ? feature.shizukuReady() : ((Boolean) isRunning.getValue()).booleanValue() ? feature.shizukuNoPermission() : feature.shizukuNotRunning();
                        TextStyle bodyStyle = ((AppTheme) composer.consume(theme)).typography.body;
                        TextKt.text(status, null, ((AppTheme) composer.consume(theme)).colorScheme.subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                bodyStyle, composer, 0, 0, 131066);
                        composer.end(true);
                        composer.end(true);
                        // The same three cases as the status text are checked again here, so the
                        // trailing control always matches it. Each branch opens its own replace
                        // key.
                        if ((Boolean) isRunning.getValue() && (Boolean) hasPermission.getValue()) {
                            composer.startReplaceGroup(1766500056);
                            ImageVector checkIcon = BorderModifiers.checkCircleIcon();
                            long accent = ((AppTheme) composer.consume(theme)).colorScheme.accent;
                            IconHolder.icon(checkIcon, null, BorderFactory.size(emptyModifier, 20.0F), accent, composer, 432, 0);
                            composer.end(false);
                        } else if ((Boolean) isRunning.getValue()) {
                            composer.startReplaceGroup(1766784729);
                            // The callbacks in both button branches are created once, when their
                            // slot is empty, and never rebuilt, so they keep the state holders
                            // from the first pass.
                            Object remembered = composer.rememberedValue();
                            if (remembered == emptyKey) {
                                remembered = new ErrorCallback(19, hasPermission);
                                composer.updateRememberedValue(remembered);
                            }
                            // Both buttons share the same label class, built with the nav item and
                            // a different second value in each branch.
                            ButtonKt.outlinedButton((Function0) remembered, null, false, null, null, null,
                                    ComposableLambda.composableLambda(-367061316, new ShizukuButtonLabel(feature, 1), composer), composer, 805306374, 510);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1767240243);
                            Object remembered = composer.rememberedValue();
                            if (remembered == emptyKey) {
                                remembered = new ViewModelCallback(isRunning, hasPermission, 1);
                                composer.updateRememberedValue(remembered);
                            }
                            ButtonKt.outlinedButton((Function0) remembered, null, false, null, null, null,
                                    ComposableLambda.composableLambda(1666003036, new ShizukuButtonLabel(feature, 0), composer), composer, 805306374, 510);
                            composer.end(false);
                        }
                        // Closes the outer row.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Kind 7 draws nothing. The first argument is a cause and the third a
                    // coroutine context. The second is passed through unchanged, together with
                    // captured0 and the captured channel and select instance, to the channel's
                    // helper, whose result is returned as is.
                    BufferedChannel channel = (BufferedChannel) second;
                    SelectInstance select = (SelectInstance) third;
                    Throwable cause = (Throwable) arg1;
                    CoroutineContext context = (CoroutineContext) arg3;
                    return BufferedChannel.a(this.captured0, channel, select, cause, arg2, context);
                }
            case 8:
                {
                    // Kind 8: a rounded, padded card listing every feature named by either app
                    // info. Each feature sits on its own row with two status icons, one for each
                    // source.
                    ComposeSetter setModifier = NullProviders.setModifier;
                    ComposeSetter setKeyHash = NullProviders.setKeyHash;
                    ComposeSetter setLocals = NullProviders.setLocals;
                    ComposeSetter setPolicy = NullProviders.setMeasurePolicy;
                    AppInfo appInfo = (AppInfo) second;
                    AppInfo info = (AppInfo) first;
                    FsState fs = (FsState) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // The two feature lists are joined and passed through two collection
                        // helpers. The loop iterates that result, while the two original lists are
                        // kept for the membership checks on each row.
                        ArrayList appFeatures = AnimationSpecs.featureNames(appInfo);
                        ArrayList infoFeatures = AnimationSpecs.featureNames(info);
                        Iterable allFeatures = CollectionsKt.v(CollectionsKt.h(CollectionsKt.plus(appFeatures, infoFeatures)));
                        // The modifier fills the width, clips to a corner radius of 12, paints the
                        // card colour, then pads 12 inside. Because the clip comes first, the
                        // background stays within the rounded shape.
                        Modifier padded = SpacingUtils.paddingAll(AnimationSpecs.background(BorderModifiers.clip(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), CornerSizes.rounded(12.0F)), fs.cardColor(), ShapeDefaults.RECTANGLE), 12.0F);
                        ColumnMeasurePolicy policy = ColumnMeasurePolicies.columnMeasurePolicy(new VerticalArrangementSpec(6.0F, true, new RowHolder(13)), Alignments.START, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        StateReader locals = composer.currentLocals();
                        Modifier materialized = ComposedModifierKt.materialize(composer, padded);
                        ComposeUiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, setPolicy);
                        NodeUpdater.set(composer, locals, setLocals);
                        NodeUpdater.set(composer, hashCode, setKeyHash);
                        NodeUpdater.commit(composer);
                        NodeUpdater.set(composer, materialized, setModifier);
                        FontWeight bold = FontWeight.BOLD;
                        // The heading is bold at 13 sp, and the rows below use 12 sp.
                        long titleSize = ArrayHelper.sp(13);
                        TextKt.text("Features", null, fs.textColor(), titleSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 1597446, 0, 262058);
                        SpacerHolder.spacer(composer, BorderFactory.height(emptyModifier, 4.0F));
                        // The whole loop sits in one replace group that is closed after it, so a
                        // changing number of rows stays inside a single group.
                        composer.startReplaceGroup(2127803213);
                        for (String feature : (Iterable<String>) allFeatures) {
                            Modifier rowModifier = BorderFactory.fillMaxWidth(emptyModifier, 1.0F);
                            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                            RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                            StateReader locals1 = composer.currentLocals();
                            Modifier materialized1 = ComposedModifierKt.materialize(composer, rowModifier);
                            ComposeUiNode.companion.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, rowPolicy, setPolicy);
                            NodeUpdater.set(composer, locals1, setLocals);
                            NodeUpdater.set(composer, hashCode1, setKeyHash);
                            NodeUpdater.commit(composer);
                            NodeUpdater.set(composer, materialized1, setModifier);
                            long rowTextSize = ArrayHelper.sp(12);
                            long textColor = fs.textColor();
                            // Each name gets weight 1 with fill, and the two icons follow it on
                            // the row.
                            TextKt.text(feature, new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), textColor, rowTextSize, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);
                            // A feature present in the second captured info's list gets a check in
                            // the success colour; an absent one gets a close icon in the muted
                            // colour at 40 percent alpha. For example, a feature found only in the
                            // first captured info's list shows a close icon, then a check.
                            ImageVector appIcon = appFeatures.contains(feature) ? ImageHolder.checkIcon() : ImageHolder2.closeIcon();
                            long appTint = appFeatures.contains(feature) ? ColorHolder.successColor() : Color2.withAlpha(0.4F, fs.mutedColor());
                            IconHolder.icon(appIcon, null, BorderFactory.size(emptyModifier, 16.0F), appTint, composer, 432, 0);
                            // A 20-unit gap separates the two icons.
                            SpacerHolder.spacer(composer, BorderFactory.width(emptyModifier, 20.0F));
                            ImageVector infoIcon = infoFeatures.contains(feature) ? ImageHolder.checkIcon() : ImageHolder2.closeIcon();
                            long infoTint;
                            if (infoFeatures.contains(feature)) {
                                infoTint = ColorHolder.successColor();
                            } else {
                                infoTint = Color2.withAlpha(0.4F, fs.mutedColor());
                            }
                            IconHolder.icon(infoIcon, null, BorderFactory.size(emptyModifier, 16.0F), infoTint, composer, 432, 0);
                            // Closes this feature's row before the next iteration opens another.
                            composer.end(true);
                        }
                        // Closes the loop's replace group, then the card column.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                // Forwards all three arguments unchanged to the kind 12 body.
                return composeUpdateCard(arg1, arg2, arg3);
            default:
                {
                    // Default body: one menu item per filter entry, in the order entries() returns
                    // them. The entry identical to the selected filter gets a trailing icon.
                    Function1 onReleaseClick = (Function1) first;
                    FilterState selectedFilter = (FilterState) second;
                    MutableState showFilterMenu = (MutableState) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // Menu items are emitted directly into the caller's layout; this body
                        // opens no node or group of its own.
                        for (FilterState filter : (Iterable<FilterState>) FilterState.entries()) {
                            ComposableContent label = ComposableLambda.composableLambda(1826241397, new ScreenContentLambda3(filter, 1), composer);
                            // The filter is checked by its ordinal, an int. The cached click is
                            // rebuilt when the entry at this position or the release-click handler
                            // changes.
                            boolean changed = composer.changed(onReleaseClick) | composer.changedInt(filter.ordinal());
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == emptyKey) {
                                // The click callback holds the handler, the entry and the
                                // menu-visibility state.
                                remembered = new CheckUpdateLambda(onReleaseClick, filter, showFilterMenu, 25);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            Function2 trailingIcon;
                            // Only an entry identical to the selected one gets the icon; every
                            // other item passes null and shows none.
                            if (filter == selectedFilter) {
                                BrushHolder.INSTANCE.getClass();
                                trailingIcon = BrushHolder.selectedIcon();
                            } else {
                                trailingIcon = null;
                            }
                            ReleaseCard.menuItem(label, onClick, null, null, trailingIcon, false, null, null, composer, 6, 492);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
