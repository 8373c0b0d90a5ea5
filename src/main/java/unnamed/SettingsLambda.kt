/*
 * Builds settings screen content as one function object, where the variant field picks which of
 * three layouts invoke emits through the UiComposer passed as its second argument. The font picker
 * variant draws a clickable header showing the chosen name and an arrow. It then nests a variant-0
 * instance in an animated visibility block, and that instance draws one row per font name. The
 * install section draws a title, a description and a switch, plus one row per install backend
 * while the switch is on. All variants share the same context, onChange callback, settings and
 * state holders, and pass them on to the click actions they remember.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by three settings views, picked by [variant]:
 * 0 draws the list of font names, 1 draws the collapsible font picker and
 * any other value draws the "install without asking" section with its backends.
 */
class SettingsLambda(
    @JvmField val captured: Any?,
    @JvmField val context: Context,
    @JvmField val onChange: Function1<Any?, Unit>,
    @JvmField val settings: AppSettings,
    @JvmField val primaryState: MutableStateValue,
    @JvmField val secondaryState: MutableStateValue,
    @JvmField val settingState1: MutableStateValue,
    @JvmField val settingState2: MutableStateValue,
    @JvmField val settingState3: MutableStateValue,
    @JvmField val settingState4: MutableStateValue,
    @JvmField val settingState5: MutableStateValue,
    @JvmField val settingState6: MutableStateValue,
    @JvmField val settingState7: MutableStateValue,
    @JvmField val settingState8: MutableStateValue,
    @JvmField val settingState9: MutableStateValue,
    @JvmField val settingState10: MutableStateValue,
    @JvmField val settingState11: MutableStateValue,
    @JvmField val settingState12: MutableStateValue,
    @JvmField val settingState13: MutableStateValue,
    @JvmField val settingState14: MutableStateValue,
    @JvmField val settingState15: MutableStateValue,
    @JvmField val settingState16: MutableStateValue,
    @JvmField val backendState: MutableStateValue,
    @JvmField val settingState17: MutableStateValue,
    @JvmField val settingState18: MutableStateValue,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the font picker, variant 1, from a List of font names. It takes the two states before
     * the other arguments and forwards them in the same order. In this variant primaryState holds
     * the expanded flag as a Boolean and secondaryState holds the selected font name as a String?.
     */
    constructor(
        primaryState: MutableStateValue,
        secondaryState: MutableStateValue,
        captured: List<*>,
        context: Context,
        onChange: Function1<Any?, Unit>,
        settings: AppSettings,
        settingState1: MutableStateValue,
        settingState2: MutableStateValue,
        settingState3: MutableStateValue,
        settingState4: MutableStateValue,
        settingState5: MutableStateValue,
        settingState6: MutableStateValue,
        settingState7: MutableStateValue,
        settingState8: MutableStateValue,
        settingState9: MutableStateValue,
        settingState10: MutableStateValue,
        settingState11: MutableStateValue,
        settingState12: MutableStateValue,
        settingState13: MutableStateValue,
        settingState14: MutableStateValue,
        settingState15: MutableStateValue,
        settingState16: MutableStateValue,
        backendState: MutableStateValue,
        settingState17: MutableStateValue,
        settingState18: MutableStateValue,
    ) : this(
        captured, context, onChange, settings, primaryState, secondaryState,
        settingState1, settingState2, settingState3, settingState4, settingState5, settingState6,
        settingState7, settingState8, settingState9, settingState10, settingState11, settingState12,
        settingState13, settingState14, settingState15, settingState16, backendState,
        settingState17, settingState18, 1,
    )

    /**
     * Casts its arguments to fit the chosen variant. composerArg must be a UiComposer. Outside
     * variant 0, flagsArg must be an Int. captured must be a List of String for variants 0 and 1
     * and a CoroutineScope otherwise. A wrong type fails with ClassCastException at the cast,
     * before anything is emitted. Every branch returns Unit once its groups are balanced.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val variant = this.variant
        val rowSpacing = Arrangements.rowSpacing
        val nodeFactory = LayoutNodes.factory
        val columnSpacing = Arrangements.columnSpacing
        // This is the sentinel that rememberedValue returns for a slot where nothing has been
        // stored yet. Every remember block below compares against it, so the first composition
        // always creates its object even when no key has changed.
        val empty = ComposerMarkers.empty
        val captured = this.captured
        val emptyModifier = EmptyModifier.instance
        when (variant) {
            // Font list, built by variant 1 with the two states swapped. Here primaryState is the
            // selected name, and secondaryState is the picker's expanded flag, which each select
            // action receives. Unlike the other variants there is no shouldExecute check, so this
            // body runs in full whenever it is invoked.
            0 -> {
                val setModifier = NodeSetters.setModifier
                val setKeyHash = NodeSetters.setKeyHash
                val setLocals = NodeSetters.setLocals
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                val fontNames = captured as List<*>
                val composer = composerArg as UiComposer
                val start = Alignments.start
                val columnPolicy = ColumnLayouts.columnPolicy(columnSpacing, start, composer, 0)
                val keyHash = composer.keyHash.hashCode()
                val locals = composer.currentLocals()
                val columnModifier = ComposeHelpers.materialize(composer, emptyModifier)
                // Opens the column's layout node. A new node is built from nodeFactory while the
                // composer is inserting; otherwise the node from the last composition is reused.
                // Its measure policy, locals, key hash and modifier are then written in that
                // order. Each row and text column below repeats this sequence and is closed by an
                // endGroup(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, locals, setLocals)
                NodeUpdater.set(composer, keyHash, setKeyHash)
                NodeUpdater.reconcileKeyHash(composer)
                NodeUpdater.set(composer, columnModifier, setModifier)
                // Group around the whole loop, closed by the endGroup(false) after it. Remembered
                // slots inside the loop are positional, so each iteration reads the slots its
                // index used last time. The changed(name) checks make a position rebuild its state
                // and actions when a different name lands there, for example after the list is
                // reordered.
                composer.startGroup(-2116523281)
                for (name in fontNames as List<String>) {
                    val nameChanged = composer.changed(name)
                    var familyState = composer.rememberedValue()
                    // The family state starts from FontDefaults.initialFamily(name). It is
                    // replaced with a fresh state whenever the name at this position changes, so a
                    // family remembered for an earlier name is never reused for a new one.
                    if (nameChanged || familyState === empty) {
                        familyState = StateFactory.mutableValueOf(FontDefaults.initialFamily(name))
                        composer.updateRememberedValue(familyState)
                    }
                    val family = familyState as MutableStateValue
                    val context = this.context
                    // The load task is rebuilt when the name, the family state or the context
                    // instance changes. It receives the family state that both texts below read
                    // through family.value.
                    val loadChanged = composer.changed(name) or composer.changed(family) or composer.changedInstance(context)
                    var loadTask = composer.rememberedValue()
                    if (loadChanged || loadTask === empty) {
                        loadTask = FontLoadTask(name, context, family, null)
                        composer.updateRememberedValue(loadTask)
                    }
                    // Passes the name and the remembered task to Effects.launch on every run. The
                    // task object itself only changes when one of its keys above changes.
                    Effects.launch(composer, name, loadTask as Function2<*, *, *>)
                    val rowWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val selectedState = this.primaryState
                    val background: Long
                    // Selection is a plain equality test between primaryState's String? value and
                    // this name, repeated at each styling step below, so a null selection matches
                    // no row. Each branch opens its own group so the two outcomes stay distinct.
                    // The selected row reads the theme's primaryContainer colour, and the others
                    // use a transparent background.
                    if (selectedState.value as String? == name) {
                        composer.startGroup(-913315055)
                        val palette = (composer.consume(ThemeLocals.theme) as ThemeValues).colors
                        background = palette.primaryContainer
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-913314164)
                        composer.endGroup(false)
                        background = ColorValues.transparent
                    }
                    val rowBackground = BackgroundModifiers.background(rowWidth, background, Shapes.rectangle)
                    val onChange = this.onChange
                    val settings = this.settings
                    // The select action is rebuilt when the name, the onChange callback or the
                    // settings instance changes. It receives the name, both picker states and
                    // every setting state, and it becomes the row's click handler below.
                    val selectChanged = composer.changed(name) or composer.changed(onChange) or composer.changedInstance(settings)
                    var selectAction = composer.rememberedValue()
                    if (selectChanged || selectAction === empty) {
                        selectAction = FontSelectAction(
                            name, onChange, selectedState, secondaryState, settings,
                            settingState1, settingState2, settingState3, settingState4, settingState5, settingState6,
                            settingState7, settingState8, settingState9, settingState10, settingState11, settingState12,
                            settingState13, settingState14, settingState15, settingState16, backendState,
                            settingState17, settingState18, 1,
                        )
                        composer.updateRememberedValue(selectAction)
                    }
                    // The full-width background row is made clickable with the select action and
                    // wrapped in symmetric padding of 20 and 10.
                    val rowModifier = PaddingModifiers.symmetric(
                        ClickModifiers.clickable(rowBackground, false, null, selectAction as Function0<*>, 15),
                        20.0f,
                        10.0f,
                    )
                    val rowPolicy = RowLayouts.rowPolicy(rowSpacing, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.keyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ComposeHelpers.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    NodeUpdater.set(composer, rowKeyHash, setKeyHash)
                    NodeUpdater.reconcileKeyHash(composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // Weight 1 with fill on makes the text column take the width the row has left
                    // beside the check icon. coerceAtMost only caps the weight at Float.MAX_VALUE,
                    // so 1.0f stays 1.0f.
                    val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val textColumnPolicy = ColumnLayouts.columnPolicy(columnSpacing, start, composer, 0)
                    val textKeyHash = composer.keyHash.hashCode()
                    val textLocals = composer.currentLocals()
                    val textMaterialized = ComposeHelpers.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, textColumnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, textLocals, setLocals)
                    NodeUpdater.set(composer, textKeyHash, setKeyHash)
                    NodeUpdater.reconcileKeyHash(composer)
                    NodeUpdater.set(composer, textMaterialized, setModifier)
                    val nameStyle = ThemeAccess.typography(composer).bodyMedium
                    val nameColor: Long
                    // The name colour follows the same selection test: onPrimaryContainer for the
                    // selected row, onSurface for the rest. Both branches open a group, and the
                    // single endGroup after the if closes whichever one ran.
                    if (selectedState.value as String? == name) {
                        composer.startGroup(-1980888883)
                        nameColor = ThemeAccess.colors(composer).onPrimaryContainer
                    } else {
                        composer.startGroup(-1980887292)
                        nameColor = ThemeAccess.colors(composer).onSurface
                    }
                    composer.endGroup(false)
                    // Draws the name in semi-bold when selected and normal weight otherwise, using
                    // the row's own family. family.value may be null, which the nullable cast
                    // allows, and it is passed on unchanged.
                    TextViews.text(
                        name, null, nameColor, 0L,
                        if (selectedState.value as String? == name) FontWeights.semiBold else FontWeights.normal,
                        family.value as FontFamilyValue?, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
                        composer, 0, 0, 130874,
                    )
                    // The sample line uses the same family as the name. Its colour is
                    // onPrimaryContainer for the selected row or onSurfaceVariant otherwise, both
                    // at 65 percent alpha.
                    val sampleStyle = ThemeAccess.typography(composer).labelSmall
                    val sampleColor: Long
                    if (selectedState.value as String? == name) {
                        composer.startGroup(-1980869330)
                        sampleColor = ColorValues.withAlpha(0.65f, ThemeAccess.colors(composer).onPrimaryContainer)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1980865330)
                        sampleColor = ColorValues.withAlpha(0.65f, ThemeAccess.colors(composer).onSurfaceVariant)
                        composer.endGroup(false)
                    }
                    TextViews.text(
                        "The quick brown fox", null, sampleColor, 0L, null, family.value as FontFamilyValue?, 0L,
                        null, null, 0L, 0, false, 1, 0, null, sampleStyle, composer, 6, 24576, 114554,
                    )
                    // Closes the text column node, so the check icon that follows sits beside it
                    // in the row rather than under the texts.
                    composer.endGroup(true)
                    // Only the selected row gets a 16-unit check icon tinted primary. The other
                    // branch opens an empty group, so the group structure balances either way.
                    if (selectedState.value as String? == name) {
                        composer.startGroup(-492689389)
                        val checkIcon = CheckIcons.check()
                        val tint = ThemeAccess.colors(composer).primary
                        IconViews.icon(checkIcon, null, SizeModifiers.size(emptyModifier, 16.0f), tint, composer, 432, 0)
                    } else {
                        composer.startGroup(-547987747)
                    }
                    composer.endGroup(false)
                    // Closes the row node opened for this name.
                    composer.endGroup(true)
                    // Dividers go between entries only, not after the last one.
                    if (name != fontNames.last()) {
                        // The test compares by value, so an earlier entry equal to the last name
                        // also gets no divider. With an empty list the loop body never runs, so
                        // last() is never reached. The divider is indented 16 and drawn in
                        // outlineVariant at half alpha.
                        composer.startGroup(1754020578)
                        val dividerColor = ColorValues.withAlpha(0.5f, ThemeAccess.colors(composer).outlineVariant)
                        Dividers.horizontal(
                            PaddingModifiers.symmetricDefaults(emptyModifier, 16.0f, 0.0f, 2),
                            0.0f,
                            dividerColor,
                            composer,
                            6,
                            2,
                        )
                    } else {
                        composer.startGroup(1698527137)
                    }
                    composer.endGroup(false)
                }
                // Closes the loop group first and then the column node opened at the top, the
                // reverse of the order they were opened.
                composer.endGroup(false)
                composer.endGroup(true)
                return Unit
            }
            // Header plus animated list. shouldExecute gets bit 0x1 of flags and whether the 0x11
            // bits differ from 16. For flags 16 that is 0 and false, for 17 it is 1 and true, and
            // for 0 it is 0 and true. When it returns false, skipToGroupEnd skips the whole body.
            1 -> {
                val fontNames = captured as List<*>
                val composer = composerArg as UiComposer
                val flags = flagsArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val columnPolicy = ColumnLayouts.columnPolicy(columnSpacing, Alignments.start, composer, 0)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val columnModifier = ComposeHelpers.materialize(composer, emptyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, keyHash, setKeyHash)
                    NodeUpdater.reconcileKeyHash(composer)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    val headerWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    // This action has no keys, so it is built only when the slot is empty and
                    // keeps the expandedState it was first given. It is the header's click
                    // handler.
                    var toggleAction = composer.rememberedValue()
                    val expandedState = this.primaryState
                    if (toggleAction === empty) {
                        toggleAction = StateAction(12, expandedState)
                        composer.updateRememberedValue(toggleAction)
                    }
                    // The whole full-width header row is clickable, with 16 units of padding
                    // around its content.
                    val headerModifier = PaddingModifiers.all(
                        ClickModifiers.clickable(headerWidth, false, null, toggleAction as Function0<*>, 15),
                        16.0f,
                    )
                    val rowPolicy = RowLayouts.rowPolicy(rowSpacing, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.keyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ComposeHelpers.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    val selectedState = this.secondaryState
                    // The header title is the selected name from secondaryState. A null value is
                    // passed to the text view unchanged.
                    val selectedName = selectedState.value as String?
                    val theme = ThemeLocals.theme
                    val titleStyle = (composer.consume(theme) as ThemeValues).typography.bodyLarge
                    TextViews.text(
                        selectedName, null, (composer.consume(theme) as ThemeValues).colors.onSurface, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066,
                    )
                    // The arrow follows expandedState: the collapse icon while expanded and the
                    // expand icon while collapsed. It is tinted onSurfaceVariant.
                    IconViews.icon(
                        if (expandedState.value as Boolean) ComposeHelpers.collapseIcon() else ArrowIcons.expandIcon(),
                        null,
                        null,
                        (composer.consume(theme) as ThemeValues).colors.onSurfaceVariant,
                        composer,
                        48,
                        4,
                    )
                    // Closes the header row before the list, so the list becomes the column's
                    // second child.
                    composer.endGroup(true)
                    // The list is a variant-0 instance built with the states swapped, so its
                    // primaryState is the selected name it compares rows against, and its
                    // secondaryState is this expanded flag. A new instance is made on every run
                    // and handed to ComposableLambdas.remember under a fixed key.
                    // animatedVisibility shows it only while expanded is true.
                    val expanded = expandedState.value as Boolean
                    val listContent = SettingsLambda(
                        fontNames, context, onChange, settings, selectedState, expandedState,
                        settingState1, settingState2, settingState3, settingState4, settingState5, settingState6,
                        settingState7, settingState8, settingState9, settingState10, settingState11, settingState12,
                        settingState13, settingState14, settingState15, settingState16, backendState,
                        settingState17, settingState18, 0,
                    )
                    VisibilityAnimations.animatedVisibility(
                        expanded, null, null, null, null,
                        ComposableLambdas.remember(-336985145, listContent, composer),
                        composer, 1572870, 30,
                    )
                    // Closes the outer column node.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Install section, used for every variant other than 0 and 1. Here captured is a
                // CoroutineScope, primaryState holds the enabled flag, secondaryState holds a map
                // from backend to BackendStatus, and backendState holds the selected backend's
                // name.
                val scope = captured as CoroutineScope
                val composer = composerArg as UiComposer
                val flags = flagsArg as Int
                // Uses the same skip test on flags as variant 1. When it returns false, the
                // section is skipped whole.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The section column fills the width and is padded 16 on every side.
                    val sectionModifier = PaddingModifiers.all(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 16.0f)
                    val start = Alignments.start
                    val columnPolicy = ColumnLayouts.columnPolicy(columnSpacing, start, composer, 0)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val columnMaterialized = ComposeHelpers.materialize(composer, sectionModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, keyHash, setKeyHash)
                    NodeUpdater.reconcileKeyHash(composer)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    // The header row holds a weighted text column and, after it, the switch. Both
                    // are centred vertically.
                    val rowWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val rowPolicy = RowLayouts.rowPolicy(rowSpacing, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.keyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ComposeHelpers.materialize(composer, rowWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // The weighted text column takes the row's leftover width beside the switch,
                    // so the long description wraps inside it.
                    val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val textColumnPolicy = ColumnLayouts.columnPolicy(columnSpacing, start, composer, 0)
                    val textKeyHash = composer.keyHash.hashCode()
                    val textLocals = composer.currentLocals()
                    val textMaterialized = ComposeHelpers.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, textColumnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, textLocals, setLocals)
                    NodeUpdates.setKeyHash(textKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, textMaterialized, setModifier)
                    val theme = ThemeLocals.theme
                    val titleStyle = (composer.consume(theme) as ThemeValues).typography.bodyLarge
                    val titleWeight = FontWeights.medium
                    TextViews.text(
                        "Install without asking", null, (composer.consume(theme) as ThemeValues).colors.onSurface,
                        0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                        1572870, 0, 131002,
                    )
                    val descriptionStyle = (composer.consume(theme) as ThemeValues).typography.bodySmall
                    TextViews.text(
                        "Uses a backend below to install and remove apps without Android's confirmation screen. Off by default.",
                        null, (composer.consume(theme) as ThemeValues).colors.onSurfaceVariant, 0L, null, null, 0L,
                        null, null, TextUnits.sp(17), 0, false, 0, 0, null, descriptionStyle, composer, 0, 48, 129018,
                    )
                    // Closes the text column, leaving the switch as the row's last child.
                    composer.endGroup(true)
                    val enabledState = this.primaryState
                    val enabled = enabledState.value as Boolean
                    val context = this.context
                    val onChange = this.onChange
                    val settings = this.settings
                    // The toggle action is rebuilt when the scope, context or settings instance
                    // changes, or when the onChange callback changes. It receives the enabled
                    // state, the status map state, the selected-backend state and every setting
                    // state.
                    val toggleChanged = composer.changedInstance(scope) or composer.changedInstance(context) or
                        composer.changed(onChange) or composer.changedInstance(settings)
                    var toggleAction = composer.rememberedValue()
                    val statusState = this.secondaryState
                    if (toggleChanged || toggleAction === empty) {
                        toggleAction = InstallToggleAction(
                            onChange, enabledState, scope, context, statusState, settings,
                            settingState1, settingState2, settingState3, settingState4, settingState5, settingState6,
                            settingState7, settingState8, settingState9, settingState10, settingState11, settingState12,
                            settingState13, settingState14, settingState15, settingState16, backendState,
                            settingState17, settingState18,
                        )
                        composer.updateRememberedValue(toggleAction)
                    }
                    Switches.toggle(enabled, toggleAction as Function1<*, *>, null, false, null, composer, 0)
                    // Closes the header row.
                    composer.endGroup(true)
                    // Reads enabledState again rather than reusing the enabled local taken before
                    // the switch. The else branch opens an empty group so both outcomes keep a
                    // balanced structure.
                    if (enabledState.value as Boolean) {
                        composer.startGroup(-1643965909)
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 12.0f))
                        composer.startGroup(1470993273)
                        // Builds one row per entry of ElevationMethod.getEntries(), each cast to
                        // InstallBackend. status is null when the map has no entry for that
                        // backend. A row counts as selected only when backendState holds exactly
                        // backend.name, so a null or unknown name selects none.
                        for (backend in ElevationMethod.getEntries() as Iterable<InstallBackend>) {
                            val status = (statusState.value as Map<*, *>)[backend] as BackendStatus?
                            val isSelected = backendState.value as String? == backend.name
                            // Per-backend actions are remembered by loop position. The
                            // backend-specific ones include its ordinal in their keys, so a
                            // different backend at the same position gets new actions. The select
                            // action also depends on onChange and settings and receives
                            // enabledState and every setting state.
                            val selectChanged = composer.changedInt(backend.ordinal) or composer.changed(onChange) or
                                composer.changedInstance(settings)
                            var selectAction = composer.rememberedValue()
                            if (selectChanged || selectAction === empty) {
                                selectAction = BackendSelectAction(
                                    backend, onChange, backendState, settings,
                                    settingState1, settingState2, settingState3, settingState4, settingState5,
                                    settingState6, settingState7, settingState8, settingState9, settingState10,
                                    settingState11, settingState12, settingState13, settingState14, settingState15,
                                    settingState16, enabledState, settingState17, settingState18,
                                )
                                composer.updateRememberedValue(selectAction)
                            }
                            val selectBackend = selectAction as Function1<*, *>
                            // The refresh action does not depend on the backend. It is keyed only
                            // on scope and context, and every row builds it from the same
                            // arguments, including the status state.
                            val refreshChanged = composer.changedInstance(scope) or composer.changedInstance(context)
                            var refreshAction = composer.rememberedValue()
                            if (refreshChanged || refreshAction === empty) {
                                refreshAction = ScopeContextAction(scope, context, statusState, 3)
                                composer.updateRememberedValue(refreshAction)
                            }
                            val refresh = refreshAction as Function0<*>
                            val contextChanged = composer.changedInstance(context)
                            // The request action is bound to this backend and the status state. It
                            // is rebuilt when the ordinal, the context or the scope changes.
                            val requestChanged = composer.changedInt(backend.ordinal) or contextChanged or
                                composer.changedInstance(scope)
                            var requestAction = composer.rememberedValue()
                            if (requestChanged || requestAction === empty) {
                                requestAction = BackendScopeAction(2, context, backend, scope, statusState)
                                composer.updateRememberedValue(requestAction)
                            }
                            val request = requestAction as Function0<*>
                            val infoChanged = composer.changedInt(backend.ordinal) or composer.changedInstance(context)
                            var infoAction = composer.rememberedValue()
                            // The info action needs only the backend and context, so those are its
                            // only keys.
                            if (infoChanged || infoAction === empty) {
                                infoAction = BackendContextAction(6, backend, context)
                                composer.updateRememberedValue(infoAction)
                            }
                            // Each row gets the backend's status, its selected flag and the four
                            // actions, in that order.
                            BackendRows.backendRow(
                                backend, status, isSelected, selectBackend, refresh, request,
                                infoAction as Function0<*>, composer, 0,
                            )
                        }
                        // Closes the loop group, then adds an 8-unit gap and the closing note in
                        // the smaller bodySmall style.
                        composer.endGroup(false)
                        Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0f))
                        val noteTheme = ThemeLocals.theme
                        val noteStyle = (composer.consume(noteTheme) as ThemeValues).typography.bodySmall
                        TextViews.text(
                            "Nothing is downloaded here. Shizuku, Dhizuku and root are services you set up yourself; Quillbox only borrows the access you grant it.",
                            null, (composer.consume(noteTheme) as ThemeValues).colors.onSurfaceVariant, 0L, null, null,
                            0L, null, null, TextUnits.sp(16), 0, false, 0, 0, null, noteStyle, composer, 0, 48, 129018,
                        )
                    } else {
                        composer.startGroup(-1743618416)
                    }
                    // Closes whichever of the enabled or empty groups was opened, then the section
                    // column.
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
