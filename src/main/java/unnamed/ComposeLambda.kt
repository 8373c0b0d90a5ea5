/*
 * Renders several Compose UI pieces from one Function3 class. invoke switches on the kind fixed at
 * construction, casts the four untyped fields and its three arguments to what that branch needs,
 * and drives a SlotComposer directly. Branches build layout nodes by hand: start a reusable node,
 * create or reuse it, set the measure policy, locals, key hash and modifier, then end the node.
 * They cache lambdas and objects in composer slots guarded by the empty marker. Kinds 0 to 7
 * return Unit or delegate, while any other kind computes and returns a cursor-drawing modifier.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.os.Build
import android.view.View
import androidx.compose.ui.platform.LocalView
import com.renvilor.vyxelapps.AppModel
import com.renvilor.vyxelapps.MainActivity
import com.renvilor.vyxelapps.R

// Composable lambda bodies; `kind` selects which body invoke() runs.
class ComposeLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Chooses the branch of invoke. The typed constructors set 2, 4, 5 and 6, and every other
     * value comes through the five-argument constructor; anything outside 0 to 7 falls to the
     * cursor branch.
     */
    @JvmField
    val kind: Int

    /**
     * f0 to f3 are untyped slots whose meaning depends on kind. Each branch of invoke casts them
     * back, so storing the wrong type fails with a ClassCastException only when that branch runs.
     */
    @JvmField
    val f0: Any?

    @JvmField
    val f1: Any?

    @JvmField
    val f2: Any?

    @JvmField
    val f3: Any?

    constructor(strings: AppStrings, sizeValue: MutableValue, firstScale: MutableValue, secondScale: MutableValue) {
        // Slot order here is not argument order: strings goes to f0, firstScale to f1, secondScale
        // to f2 and sizeValue to f3, matching the casts in branch 5.
        this.kind = 5
        this.f0 = strings
        this.f3 = sizeValue
        this.f1 = firstScale
        this.f2 = secondScale
    }

    /**
     * Used for the kinds without a typed constructor, such as 0, 1, 3, 7 and the cursor branch.
     * The caller must place each value in the slot the chosen branch reads.
     */
    constructor(kind: Int, f0: Any?, f1: Any?, f2: Any?, f3: Any?) {
        this.kind = kind
        this.f0 = f0
        this.f1 = f1
        this.f2 = f2
        this.f3 = f3
    }

    /**
     * Branch 2 reads selected from f3, the selection callback from f0, the follow-up callback from
     * f1 and the strings from f2. This mapping and those casts must change together.
     */
    constructor(selected: MutableValue, onPlatformSelected: Function1<*, *>, afterSelection: Function1<*, *>, strings: AppStrings) {
        this.kind = 2
        this.f3 = selected
        this.f0 = onPlatformSelected
        this.f1 = afterSelection
        this.f2 = strings
    }

    /**
     * icons is stored in f2 and query in f3, the reverse of their parameter order; branch 4 casts
     * them back from those slots.
     */
    constructor(entries: List<*>, onEntryClick: Function1<*, *>, query: MutableValue, icons: EntryIcons) {
        this.kind = 4
        this.f0 = entries
        this.f1 = onEntryClick
        this.f3 = query
        this.f2 = icons
    }

    /**
     * Fills the slots for branch 6: labelProvider in f0, defaults in f1, content in f2 and
     * onAction in f3.
     */
    constructor(labelProvider: Function2<*, *, *>, defaults: FieldDefaults, content: Function3<*, *, *, *>, onAction: Function0<*>) {
        this.kind = 6
        this.f0 = labelProvider
        this.f1 = defaults
        this.f2 = content
        this.f3 = onAction
    }

    /**
     * p1 is always the composer. p0 carries a branch-specific value (a saved-state holder, a field
     * scope, a String or a modifier), and p2 carries the changed bitmask where a branch reads one.
     * Only the cursor branch returns a modifier.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // These lookups are shared by several branches. baseModifier is a var because the cursor
        // branch replaces it with the drawing modifier before returning it.
        val spaceBetween = Arrangements.spaceBetween
        var baseModifier: UiModifier = ModifierRoot.instance
        val nodeFactory = LayoutNodes.factory
        val topArrangement = Arrangements.top
        // Every remembered slot is compared by identity against this marker. A slot that still
        // holds it has never been written, so the branch builds the value and stores it with
        // updateRememberedValue.
        val empty = ComposerEmpty.marker
        val defaultFlag = false
        return when (kind) {
            // Sets up a subcompose-based lazy layout. It remembers an item content factory and a
            // subcompose state, wires up prefetching when a prefetch state is given, then measures
            // through a remembered policy.
            0 -> {
                val prefetchState = f0 as PrefetchStateHolder?
                var modifier = f1 as UiModifier
                val measurePolicy = f2 as LazyMeasurePolicy
                val itemsState = f3 as MutableValue
                val stateHolder = p0 as SavedStateHolder
                val composer = p1 as SlotComposer
                // rememberedValue reads slots in call order, so the order of remember steps in
                // each branch must stay the same across recompositions. This factory is built once
                // from the saved-state holder and a lambda over itemsState, with no change keys.
                var rememberedFactory = composer.rememberedValue()
                if (rememberedFactory === empty) {
                    rememberedFactory = ItemContentFactory(stateHolder, StateLambda(7, itemsState))
                    composer.updateRememberedValue(rememberedFactory)
                }
                val contentFactory = rememberedFactory as ItemContentFactory
                var rememberedState = composer.rememberedValue()
                if (rememberedState === empty) {
                    // The subcompose state wraps the same content factory through a reuse policy
                    // and is likewise built only on the first composition.
                    rememberedState = SubcomposeState(ItemReusePolicy(contentFactory))
                    composer.updateRememberedValue(rememberedState)
                }
                val subcomposeState = rememberedState as SubcomposeState
                // Both the prefetch path and the empty path open and close replace groups, so
                // group nesting stays consistent when prefetchState switches between null and
                // non-null.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539)
                    composer.startReplaceGroup(887527095)
                    val fingerprint = Build.FINGERPRINT
                    val scheduler: PrefetchRunner
                    // Robolectric has no view-backed prefetch scheduler
                    if (fingerprint != null && fingerprint == "robolectric") {
                        composer.startReplaceGroup(1345548711)
                        var stubRunner = composer.rememberedValue()
                        if (stubRunner === empty) {
                            stubRunner = StubPrefetchRunner()
                            composer.updateRememberedValue(stubRunner)
                        }
                        scheduler = stubRunner as StubPrefetchRunner
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1345729441)
                        // The runner is stored as a tag on the hosting view, so every lazy layout
                        // under the same view shares one runner. The tag is read again only when
                        // the view instance changes or the slot is empty.
                        val view = composer.consume(LocalView) as View
                        val viewChanged = composer.changed(view)
                        var runner = composer.rememberedValue()
                        if (viewChanged || runner === empty) {
                            val tag = view.getTag(R.id.compose_prefetch_scheduler)
                            val existing: PrefetchRunner? = if (tag is PrefetchRunner) tag else null
                            // A tag that is not a PrefetchRunner is treated as absent and
                            // overwritten with a new runner for this view.
                            if (existing == null) {
                                runner = ViewPrefetchRunner(view)
                                view.setTag(R.id.compose_prefetch_scheduler, runner)
                            } else {
                                runner = existing
                            }
                            composer.updateRememberedValue(runner)
                        }
                        scheduler = runner as PrefetchRunner
                        composer.end(false)
                    }
                    composer.end(false)
                    // The effect lambda and its disposable holder are keyed on the same four
                    // objects. A change in any one of them remembers a new effect and replaces the
                    // holder.
                    val keys = arrayOf<Any?>(prefetchState, contentFactory, subcomposeState, scheduler)
                    val effectChanged = composer.changed(prefetchState) or composer.changedInstance(contentFactory) or
                        composer.changedInstance(subcomposeState) or composer.changedInstance(scheduler)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = EffectLambda(7, prefetchState, contentFactory, subcomposeState, scheduler)
                        composer.updateRememberedValue(effect)
                    }
                    val effectBlock = effect as Function1<Any?, Any?>
                    val keyCopy = keys.copyOf(4)
                    // The key count is checked first and then each key in turn, so the holder is
                    // rebuilt when the count slot or any of the four key slots reports a change.
                    var keysChanged = composer.changedInt(keyCopy.size)
                    for (key in keyCopy) {
                        keysChanged = keysChanged or composer.changed(key)
                    }
                    val holder = composer.rememberedValue()
                    if (keysChanged || holder === empty) {
                        composer.updateRememberedValue(DisposableEffectHolder(effectBlock))
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1744076749)
                    composer.end(false)
                }
                val prefetchMarker = PrefetchDefaults.marker
                // Only a non-null prefetch state adds the prefetch element; otherwise the caller's
                // modifier is used as given.
                if (prefetchState != null) {
                    val combined = modifier.then(PrefetchModifierElement(prefetchState))
                    if (combined != null) {
                        modifier = combined
                    }
                }
                // The measure lambda captures the content factory and the caller's measure policy
                // and is rebuilt when either of them changes.
                val policyChanged = composer.changed(contentFactory) or composer.changed(measurePolicy)
                var policy = composer.rememberedValue()
                if (policyChanged || policy === empty) {
                    policy = PairLambda(27, contentFactory, measurePolicy)
                    composer.updateRememberedValue(policy)
                }
                // Hands the remembered subcompose state, the possibly extended modifier and the
                // measure lambda to the subcompose layout, which measures and composes items
                // through them.
                Layouts.subcomposeLayout(subcomposeState, modifier, policy as Function2<Any?, Any?, Any?>, composer, 8)
                Unit
            }
            // Renders a recent-searches block: a header row with a title and a "Clear all" action,
            // above a flow row built from entries and onSelect.
            1 -> {
                val onClearAll = f1 as Function0<Any?>
                val entries = f2 as List<*>
                val onSelect = f3 as Function1<Any?, Any?>
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                // The first argument is the lowest bit of changed. The second is true unless bits
                // 0x11 equal exactly 16: changed = 16 gives false, changed = 0 or 17 gives true.
                // When shouldExecute declines, the group is skipped and the earlier output stays.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, baseModifier)
                    // Opens the outer column node. It stays open while the header row and the flow
                    // row are emitted and is closed by the last end(true) in this branch.
                    composer.startReusableNode()
                    // On insertion the node is created from the layout node factory. On later
                    // passes the existing node is reused and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // The measure policy, locals and key hash are set before reconcile, and the
                    // materialized modifier after it. Every node emitted in this class follows
                    // this order.
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val boxedKeyHash: Int? = keyHash
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, boxedKeyHash, setKeyHash)
                    NodeUpdater.reconcile(composer)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val headerModifier = Layouts.paddingEach(Sizing.fillMaxWidth(baseModifier, 1.0f), 10.0f, 8.0f, 10.0f, 0.0f, 8)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                    // Performs the same node setup as for the column, with the key hash set and
                    // the node reconciled in one helper call.
                    NodeHelpers.setKeyHashAndReconcile(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    val stringsRevision = StringsTable.revision
                    val themeLocal = ThemeLocals.localTheme
                    val headerStyle = (composer.consume(themeLocal) as ThemeValues).typography.labelMedium
                    TextViews.text("Recent searches", null, (composer.consume(themeLocal) as ThemeValues).colors.onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, headerStyle, composer, 0, 0, 131066)
                    val clearStyle = (composer.consume(themeLocal) as ThemeValues).typography.labelMedium
                    val clearColor = (composer.consume(themeLocal) as ThemeValues).colors.primary
                    // The clear handler is rebuilt only when the onClearAll instance changes, so a
                    // new lambda from the caller on each recomposition gives a new handler each
                    // time.
                    val clearChanged = composer.changed(onClearAll)
                    var clearHandler = composer.rememberedValue()
                    if (clearChanged || clearHandler === empty) {
                        clearHandler = CallbackLambda(onClearAll, 2)
                        composer.updateRememberedValue(clearHandler)
                    }
                    TextViews.text("Clear all", Clickables.clickable(baseModifier, false, null, clearHandler as Function0<Unit>, 15), clearColor, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, clearStyle, composer, 0, 0, 131064)
                    // Closes the header row node, so the flow row becomes the second child of the
                    // column rather than a child of the row.
                    composer.end(true)
                    // Entries are laid out in a wrapping row spaced 8 apart, with padding of 10
                    // and 4. The item content is remembered as a composable lambda built from
                    // entries and onSelect.
                    FlowLayouts.flowRow(Layouts.paddingAxes(Sizing.fillMaxWidth(baseModifier, 1.0f), 10.0f, 4.0f), SpacedArrangement(8.0f, true, AlignmentLambda(13)), null, null, 0, 0,
                        ComposableLambdas.rememberLambda(-1248809715, ListLambda(entries, 1, onSelect), composer), composer, 1572918, 60)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Renders the platform filter sheet: a title, then one clickable row per platform with
            // an icon and a label, highlighted when the platform equals the selected value.
            2 -> {
                val setModifier = NodeSetters.setModifier
                val setKeyHash = NodeSetters.setKeyHash
                val setLocalMap = NodeSetters.setLocalMap
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                val selected: ReadableValue = f3 as MutableValue
                val onPlatformSelected = f0 as Function1<Any?, Any?>
                val afterSelection = f1 as Function1<Any?, Any?>
                val strings = f2 as AppStrings
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val root = ModifierRoot.instance
                    // The sheet fills the width, with 20 of horizontal padding and 20 more from
                    // the paddingEach call, and the window padding from ModifierExtras is applied
                    // outermost.
                    val sheetModifier = ModifierExtras.windowPadding(Layouts.paddingEach(Layouts.paddingAxesDefault(Sizing.fillMaxWidth(root, 1.0f), 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20.0f, 7))
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, sheetModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    NodeUpdater.set(composer, keyHash, setKeyHash)
                    NodeUpdater.reconcile(composer)
                    NodeUpdater.set(composer, materialized, setModifier)
                    val themeLocal = ThemeLocals.localTheme
                    val titleStyle = (composer.consume(themeLocal) as ThemeValues).typography.labelMedium
                    val titleColor = (composer.consume(themeLocal) as ThemeValues).colors.onSurfaceVariant
                    val letterSpacing = TextUnits.sp(0.5)
                    TextViews.text("Filter by Platform", Layouts.paddingEach(root, 0.0f, 0.0f, 0.0f, 10.0f, 7), titleColor, 0L, null, null, letterSpacing, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 100663350, 0, 130808)
                    // This list fixes both the order of the rows and which platforms appear; a
                    // Platform value not listed here gets no row.
                    val platforms: Iterable<Platform> = listOf(Platform.ALL, Platform.ANDROID, Platform.WINDOWS, Platform.LINUX,
                        Platform.IOS, Platform.TV)
                    // One replace group wraps the whole loop, so the row nodes inside it are
                    // matched by position on recomposition.
                    composer.startReplaceGroup(274949535)
                    for (platform in platforms) {
                        // Equality with the selection's current value decides this row's
                        // background, icon tint, label color and font weight.
                        val isSelected = selected.value as Platform == platform
                        val clipped = Clips.clip(Sizing.fillMaxWidth(root, 1.0f), ThemeAccess.shapes(composer).medium)
                        val background: Long
                        if (isSelected) {
                            composer.startReplaceGroup(398200058)
                            background = ThemeAccess.colorScheme(composer).primaryContainer
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(398200949)
                            composer.end(false)
                            background = Colors.transparent
                        }
                        // The row is clipped to the theme's medium shape before the background is
                        // drawn, so the highlight follows that shape.
                        val filled = Backgrounds.background(clipped, background, ModifierExtras.rectangleShape)
                        // The click handler is rebuilt when the selection state, this platform's
                        // ordinal or either callback changes; the ordinal is a key because the
                        // handler captures the platform.
                        val clickChanged = composer.changed(selected) or composer.changedInt(platform.ordinal) or composer.changed(onPlatformSelected) or composer.changed(afterSelection)
                        var clickHandler = composer.rememberedValue()
                        if (clickChanged || clickHandler === empty) {
                            clickHandler = SelectionLambda(1, platform, onPlatformSelected, afterSelection, selected)
                            composer.updateRememberedValue(clickHandler)
                        }
                        // Padding is applied after clickable, so the whole padded row takes the
                        // click, not only its content.
                        val rowModifier = Layouts.paddingAxes(Clickables.clickable(filled, false, null, clickHandler as Function0<Unit>, 15), 14.0f, 13.0f)
                        val centerVertically = Alignments.centerVertically
                        val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(14.0f, true, AlignmentLambda(13)), centerVertically, composer, 54)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocalMap = composer.currentLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                        NodeUpdater.set(composer, rowKeyHash, setKeyHash)
                        NodeUpdater.reconcile(composer)
                        NodeUpdater.set(composer, rowMaterialized, setModifier)
                        // The icon is chosen here. ALL uses a vector icon, platforms with an icon
                        // resource use a painter, and any other platform falls back to its text
                        // symbol in titleMedium.
                        if (platform == Platform.ALL) {
                            composer.startReplaceGroup(-2090805146)
                            val icon = AppIcons.allPlatforms()
                            val iconModifier = Sizing.size(root, 22.0f)
                            val tint: Long
                            // Each tint branch opens its own replace group, and the single end
                            // below closes whichever one was opened, so both branches must keep
                            // opening exactly one group.
                            if (isSelected) {
                                composer.startReplaceGroup(-760174528)
                                tint = ThemeAccess.colorScheme(composer).onPrimaryContainer
                            } else {
                                composer.startReplaceGroup(-760172930)
                                tint = ThemeAccess.colorScheme(composer).onSurfaceVariant
                            }
                            composer.end(false)
                            IconViews.vectorIcon(icon, null, iconModifier, tint, composer, 432, 0)
                            composer.end(false)
                        } else if (platform.iconRes() != null) {
                            composer.startReplaceGroup(-2090413058)
                            val painter = ComposeResources.painter(platform.iconRes(), composer)
                            val iconModifier = Sizing.size(root, 22.0f)
                            val tint: Long
                            if (isSelected) {
                                composer.startReplaceGroup(-760161632)
                                tint = ThemeAccess.colorScheme(composer).onPrimaryContainer
                            } else {
                                composer.startReplaceGroup(-760160034)
                                tint = ThemeAccess.colorScheme(composer).onSurfaceVariant
                            }
                            composer.end(false)
                            IconViews.painterIcon(painter, null, iconModifier, tint, composer, 440, 0)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-2090044127)
                            TextViews.text(platform.symbol(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ThemeAccess.typography(composer).titleMedium, composer, 0, 0, 131070)
                            composer.end(false)
                        }
                        val stringsRevision = StringsTable.revision
                        // ALL takes its label from the strings object, while the others use fixed
                        // text. The when has no else, so adding a Platform value requires a new
                        // case here.
                        val label = when (platform) {
                            Platform.ALL -> strings.allPlatformsLabel()
                            Platform.ANDROID -> "Android"
                            Platform.WINDOWS -> "Windows"
                            Platform.LINUX -> "Linux"
                            Platform.TV -> "TV"
                            Platform.IOS -> "iOS"
                        }
                        val labelStyle = ThemeAccess.typography(composer).bodyLarge
                        val labelColor: Long
                        if (isSelected) {
                            composer.startReplaceGroup(-760146208)
                            labelColor = ThemeAccess.colorScheme(composer).onPrimaryContainer
                        } else {
                            composer.startReplaceGroup(-760144617)
                            labelColor = ThemeAccess.colorScheme(composer).onSurface
                        }
                        composer.end(false)
                        TextViews.text(label, null, labelColor, 0L, if (isSelected) FontWeights.bold else FontWeights.normal, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 0, 131002)
                        // Closes this platform's row node; the loop group and the column are
                        // closed after the loop.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Passes the option state, its configuration and both change callbacks straight to
            // selectorContent, with no skip check of its own.
            3 -> {
                val optionState = f0 as OptionState
                val optionConfig = f1 as OptionConfig
                val onFirstChange = f2 as Function1<Any?, Any?>
                val onSecondChange = f3 as Function1<Any?, Any?>
                val composer = p1 as SlotComposer
                ThemeAccess.selectorContent(optionState, optionConfig, onFirstChange, onSecondChange, composer, 0)
                Unit
            }
            // Renders one menu item per entry. The item text comes from the entry's formatted raw
            // value, and a second remembered lambda is built from icons and the entry.
            4 -> {
                val entries: Iterable<*> = f0 as List<*>
                val onEntryClick = f1 as Function1<Any?, Any?>
                val query = f3 as MutableValue
                val icons = f2 as EntryIcons
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                // Applies the same skip test as the other branches. defaultFlag is false, so the
                // second argument is true unless bits 0x11 of changed equal 16.
                if (composer.shouldExecute(changed and 1, if ((changed and 0x11) != 16) true else defaultFlag)) {
                    // Each entry takes its slots in turn, so remembered handlers and lambdas are
                    // matched to entries by their position in the list.
                    for (item in entries) {
                        val entry = item as ListEntry
                        val formatted = Formatters.format(entry.rawValue())
                        val textContent = ComposableLambdas.rememberLambda(2070391511, PairLambda(5, entry, formatted), composer)
                        // The click handler captures the callback, the entry and the query state,
                        // and is rebuilt only when the callback or the entry changes.
                        val clickChanged = composer.changed(onEntryClick) or composer.changed(entry)
                        var clickHandler = composer.rememberedValue()
                        if (clickChanged || clickHandler === empty) {
                            clickHandler = ClickLambda(onEntryClick, entry, query, 2)
                            composer.updateRememberedValue(clickHandler)
                        }
                        MenuItems.menuItem(textContent, clickHandler as Function0<Unit>, null, ComposableLambdas.rememberLambda(628427764, PairLambda(6, icons, entry), composer), null, false, null,
                            null, composer, 3078, 500)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Renders a settings panel with three labelled sliders: a size from 2 to 28 shown in
            // dp, and two scales from 0 to 2 shown as percentages.
            5 -> {
                val strings = f0 as AppStrings
                val sizeValue = f3 as MutableValue
                val firstScale = f1 as MutableValue
                val secondScale = f2 as MutableValue
                val composer = p1 as SlotComposer
                val root = ModifierRoot.instance
                val panelModifier = Layouts.paddingEach(root, 16.0f, 0.0f, 16.0f, 16.0f, 2)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, panelModifier)
                // Opens the panel column. Each label row and slider below is a child of it, and
                // the final end(true) of this branch closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeUpdater.set(composer, localMap, setLocalMap)
                val boxedKeyHash: Int? = keyHash
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.set(composer, boxedKeyHash, setKeyHash)
                NodeUpdater.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(composer, materialized, setModifier)
                val sizeRowModifier = Sizing.fillMaxWidth(root, 1.0f)
                val centerVertically = Alignments.centerVertically
                val sizeRowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                val sizeRowKeyHash = composer.compoundKeyHash.hashCode()
                val sizeRowLocalMap = composer.currentLocalMap()
                val sizeRowMaterialized = ModifierMaterializer.materialize(composer, sizeRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, sizeRowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, sizeRowLocalMap, setLocalMap)
                NodeUpdater.set(composer, sizeRowKeyHash, setKeyHash)
                NodeUpdater.reconcile(composer)
                NodeUpdater.set(composer, sizeRowMaterialized, setModifier)
                val sizeLabel = strings.sizeLabel()
                val sizeLabelStyle = ThemeAccess.typography(composer).bodyMedium
                TextViews.text(sizeLabel, null, ThemeAccess.colorScheme(composer).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sizeLabelStyle, composer, 0, 0,
                    131066)
                // The size is truncated, not rounded: a value of 14.7 becomes 14 and shows as "14
                // dp".
                val sizeText = "${(sizeValue.value as Number).toFloat().toInt()} dp"
                val sizeTextStyle = ThemeAccess.typography(composer).bodySmall
                val sizeTextColor = ThemeAccess.colorScheme(composer).primary
                val bold = FontWeights.bold
                TextViews.text(sizeText, null, sizeTextColor, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, sizeTextStyle, composer, 1572864, 0,
                    131002)
                // Closes the size label row, so the slider that follows sits in the column
                // directly below it.
                composer.end(true)
                val size = (sizeValue.value as Number).toFloat()
                val sizeRange: ClosedFloatingPointRange<Float> = 2.0f..28.0f
                val sizeSliderModifier = Sizing.fillMaxWidth(root, 1.0f)
                // The setter is built once around the sizeValue state, with no change keys, and is
                // reused on every later recomposition.
                var sizeSetter = composer.rememberedValue()
                if (sizeSetter === empty) {
                    sizeSetter = SetterLambda(9, sizeValue)
                    composer.updateRememberedValue(sizeSetter)
                }
                // The slider receives the current size and the 2 to 28 range and reports changes
                // through the remembered setter.
                Sliders.slider(size, sizeSetter as Function1<Any?, Unit>, sizeSliderModifier, false, sizeRange, null, null, composer, 432, 488)
                ComposeResources.spacer(composer, Sizing.height(root, 4.0f))
                val firstRowModifier = Sizing.fillMaxWidth(root, 1.0f)
                val firstRowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                val firstRowKeyHash = composer.compoundKeyHash.hashCode()
                val firstRowLocalMap = composer.currentLocalMap()
                val firstRowMaterialized = ModifierMaterializer.materialize(composer, firstRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, firstRowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, firstRowLocalMap, setLocalMap)
                NodeUpdater.set(composer, firstRowKeyHash, setKeyHash)
                NodeUpdater.reconcile(composer)
                NodeUpdater.set(composer, firstRowMaterialized, setModifier)
                val firstLabel = strings.firstScaleLabel()
                val firstLabelStyle = ThemeAccess.typography(composer).bodyMedium
                TextViews.text(firstLabel, null, ThemeAccess.colorScheme(composer).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstLabelStyle, composer, 0, 0,
                    131066)
                // Scales are shown as percentages by multiplying by 100 and truncating: 0.75 shows
                // as "75%" and 1.5 as "150%", so the 0 to 2 range spans 0% to 200%.
                val firstText = "${((firstScale.value as Number).toFloat() * 100.0f).toInt()}%"
                val firstTextStyle = ThemeAccess.typography(composer).bodySmall
                TextViews.text(firstText, null, ThemeAccess.colorScheme(composer).primary, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstTextStyle, composer,
                    1572864, 0, 131002)
                composer.end(true)
                val first = (firstScale.value as Number).toFloat()
                val firstRange: ClosedFloatingPointRange<Float> = 0.0f..2.0f
                val firstSliderModifier = Sizing.fillMaxWidth(root, 1.0f)
                // Built once, like the size setter, around the firstScale state.
                var firstSetter = composer.rememberedValue()
                if (firstSetter === empty) {
                    firstSetter = SetterLambda(10, firstScale)
                    composer.updateRememberedValue(firstSetter)
                }
                Sliders.slider(first, firstSetter as Function1<Any?, Unit>, firstSliderModifier, false, firstRange, null, null, composer, 432, 488)
                ComposeResources.spacer(composer, Sizing.height(root, 4.0f))
                val secondRowModifier = Sizing.fillMaxWidth(root, 1.0f)
                val secondRowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                val secondRowKeyHash = composer.compoundKeyHash.hashCode()
                val secondRowLocalMap = composer.currentLocalMap()
                val secondRowMaterialized = ModifierMaterializer.materialize(composer, secondRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, secondRowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, secondRowLocalMap, setLocalMap)
                NodeUpdater.set(composer, secondRowKeyHash, setKeyHash)
                NodeUpdater.reconcile(composer)
                NodeUpdater.set(composer, secondRowMaterialized, setModifier)
                val secondLabel = strings.secondScaleLabel()
                val secondLabelStyle = ThemeAccess.typography(composer).bodyMedium
                TextViews.text(secondLabel, null, ThemeAccess.colorScheme(composer).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondLabelStyle, composer, 0, 0,
                    131066)
                val secondText = "${((secondScale.value as Number).toFloat() * 100.0f).toInt()}%"
                val secondTextStyle = ThemeAccess.typography(composer).bodySmall
                TextViews.text(secondText, null, ThemeAccess.colorScheme(composer).primary, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondTextStyle, composer,
                    1572864, 0, 131002)
                composer.end(true)
                val second = (secondScale.value as Number).toFloat()
                val secondRange: ClosedFloatingPointRange<Float> = 0.0f..2.0f
                val secondSliderModifier = Sizing.fillMaxWidth(root, 1.0f)
                // Built once around the secondScale state, the same way as the other two setters.
                var secondSetter = composer.rememberedValue()
                if (secondSetter === empty) {
                    secondSetter = SetterLambda(11, secondScale)
                    composer.updateRememberedValue(secondSetter)
                }
                Sliders.slider(second, secondSetter as Function1<Any?, Unit>, secondSliderModifier, false, secondRange, null, null, composer, 432, 488)
                // Closes the panel column opened at the start of this branch.
                composer.end(true)
                Unit
            }
            // Renders a decorated text field inside a field scope. The label comes from
            // labelProvider, and content and onAction are passed through.
            6 -> {
                val labelProvider = f0 as Function2<Any?, Any?, Any?>
                val content = f2 as Function3<Any?, Any?, Any?, Any?>
                val onAction = f3 as Function0<Any?>
                val scope = p0 as FieldScope
                val composer = p1 as SlotComposer
                var changed = p2 as Int
                // When neither bit 2 nor bit 4 is set, the scope is compared with its slot and the
                // result is recorded: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The skip test masks with 0x13 and compares against 18. changed = 2 gives 2, so
                // the branch runs; changed = 18 gives 18, so the second argument is false.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The label is produced by calling labelProvider with the composer. A blank
                    // result is reported through Checks.fail before the field is rendered.
                    val label = labelProvider.invoke(composer, 0) as String
                    if (label.isBlank()) {
                        Checks.fail("Label must not be blank")
                    }
                    val fieldContent = FieldLambdas.decoratedField
                    val enabled: Boolean? = true
                    // Moves the scope bits into the range read by the field lambda. For changed =
                    // 4, 4 shl 9 is 2048 (0x800), which survives the 0x1c00 mask, so 2048 is
                    // passed.
                    val changedBits: Int? = (changed shl 9) and 0x1c00
                    fieldContent.invoke(ModifierRoot.instance, label, enabled, scope, content, onAction, composer, changedBits)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Delegates to MainActivity.routeScreen, with p0 cast to String and the composer and
            // changed bits passed through unchanged; its result is returned as is.
            7 -> MainActivity.routeScreen(f0 as ScreenContext, f1 as AppModel, f2 as MainActivity, f3 as MutableValue, p0 as String,
                p1 as SlotComposer, p2 as Int)
            else -> {
                // Builds the modifier that draws a blinking cursor for a text field, from the
                // brush, field state, current value and offset mapper.
                val brush = f0 as CursorBrush
                val fieldState = f1 as FieldState
                val fieldValue = f2 as FieldValue
                val selection = fieldValue.selection
                val offsetMapper = f3 as OffsetMapper
                val modifier = p0 as UiModifier
                val composer = p1 as SlotComposer
                composer.startReplaceGroup(-84507373)
                // The blinker is recreated whenever the blink setting read from the platform
                // locals changes.
                val blinkEnabled = composer.consume(PlatformLocals.localBlinkEnabled) as Boolean
                val blinkChanged = composer.changedBoolean(blinkEnabled)
                var rememberedBlinker = composer.rememberedValue()
                if (blinkChanged || rememberedBlinker === empty) {
                    rememberedBlinker = CursorBlinker(blinkEnabled)
                    composer.updateRememberedValue(rememberedBlinker)
                }
                val blinker = rememberedBlinker as CursorBlinker
                // A brush color equal to 16L counts as having no color, and then no cursor is
                // drawn.
                val hasColor = if (brush.color == 16L) 0 else 1
                // The cursor is drawn only while the window and the field are focused and the selection is collapsed
                if ((composer.consume(PlatformLocals.localWindowInfo) as WindowInfoImpl).isWindowFocused() && fieldState.hasFocus() && SelectionRange.isCollapsed(selection) && hasColor != 0) {
                    composer.startReplaceGroup(-707487962)
                    val text = fieldValue.text
                    // The blink effect is keyed on the text and the selection range, and its
                    // coroutine lambda is remembered per blinker instance.
                    val range = SelectionRange(selection)
                    val blinkerChanged = composer.changedInstance(blinker)
                    var effect = composer.rememberedValue()
                    if (blinkerChanged || effect === empty) {
                        effect = CoroutineLambda(blinker, null, 11)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.launchedEffect(text, range, effect as Function2<Any?, Any?, Any?>, composer)
                    // The draw lambda captures the blinker, offset mapper, current value, field
                    // state and brush, and is rebuilt when any of them changes.
                    val drawChanged = composer.changedInstance(blinker) or composer.changedInstance(offsetMapper) or composer.changed(fieldValue) or composer.changedInstance(fieldState) or composer.changed(brush)
                    var draw = composer.rememberedValue()
                    if (drawChanged || draw === empty) {
                        draw = CursorLambda(blinker, offsetMapper, fieldValue, fieldState, brush)
                        composer.updateRememberedValue(draw)
                    }
                    // The cursor drawing is layered onto the incoming modifier. When the cursor is
                    // not shown, the branch returns the root modifier rather than p0.
                    baseModifier = ModifierExtras.composedWith(modifier, draw as Function1<Any?, Unit>)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                }
                // Closes the group opened at the start of this branch; both the shown and the
                // hidden path open and close their own inner group first.
                composer.end(false)
                baseModifier
            }
        }
    }
}
