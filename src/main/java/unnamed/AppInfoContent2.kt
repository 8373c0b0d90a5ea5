/*
 * Draws one of three composable panels, chosen by the variant field: a custom theme editor with a
 * live app-card preview (0), an app list (1), or a usage statistics panel (any other value). The
 * constructors store the panel's inputs in untyped fields, and invoke casts them back to the types
 * its branch expects, so what each field means depends entirely on variant. Each panel builds
 * layout nodes by hand on the ComposerHandle passed as the second argument, and every node or
 * replace group it opens is matched by a later end call. Callbacks handed to child widgets are
 * cached in the composer's remembered slots and rebuilt only when their inputs report a change.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

class SettingsContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch that invoke runs. The first constructor always stores 2. The second stores
     * whatever the caller passes, and any value other than 0 or 1 lands in the statistics branch.
     */
    @JvmField
    val variant: Int
    /**
     * source and the five numbered fields hold branch inputs of no fixed type. In first-to-fifth
     * order they are: for variant 0, the palette, then config state, expanded-key state, saving
     * state, slot list and save callback. For variant 1, the catalog, then view model, open
     * callback, action callback, query string and select callback. For the statistics branch, the
     * palette, then loaded, time-in-app, launches, data-used and last-used state boxes.
     */
    @JvmField
    val source: Any?
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?

    constructor(
        source: ThemePalette,
        first: MutableStateBox,
        second: MutableStateBox,
        third: MutableStateBox,
        fourth: MutableStateBox,
        fifth: MutableStateBox,
    ) {
        // Builds only the statistics panel. Fixing variant at 2 sends invoke to the else branch,
        // and the five state boxes land in first through fifth in parameter order.
        variant = 2
        this.source = source
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Parameters arrive in the order source, fourth, fifth, first, second, third, variant, but
     * each is stored under its own field name. Callers must therefore match arguments by name, not
     * by the field order. fifth must be a function, which suits variants 0 and 1, whose fifth
     * field is a callback.
     */
    constructor(
        source: Any?,
        fourth: Any?,
        fifth: Function1<*, *>,
        first: Any?,
        second: Any?,
        third: Any?,
        variant: Int,
    ) {
        this.variant = variant
        this.source = source
        this.fourth = fourth
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * p2 must be the ComposerHandle, and for variants other than 1, p3 must be the Int flags. A
     * field whose type does not fit the chosen branch fails at its cast with ClassCastException.
     * Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that has never been written. Each
        // cached callback below is rebuilt when it sees it, so the first composition always
        // creates them.
        val empty = ComposerConstants.EMPTY
        val nodeConstructor = NodeFactories.layoutNodeConstructor
        val top = Arrangements.top
        val modifier = EmptyModifier.INSTANCE
        when (variant) {
            0 -> {
                val rectangle = CommonUi.rectangleShape
                val setModifier = NodeSetters.setModifier
                val setKeyHash = NodeSetters.setCompositeKeyHash
                val setLocals = NodeSetters.setLocals
                val setPolicy = NodeSetters.setMeasurePolicy
                val palette = source as ThemePalette
                val slots = fourth as List<ColorSlot>
                val onSave = fifth as Function1<*, *>
                val config = first as MutableStateBox
                val expandedKey: StateBox = second as MutableStateBox
                val saving = third as MutableStateBox
                val composer = p2 as ComposerHandle
                val flags = p3 as Int
                val start = Alignments.start
                val centerVertically = Alignments.centerVertically
                // When shouldExecute returns false, the else branch calls skipToGroupEnd instead
                // of emitting the panel. Its second argument is false only when the 0x11 bits of
                // flags equal exactly 16. For example, flags 16 gives false, and flags 17 or 1
                // gives true.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val cardModifier = Layouts.paddingSymmetric(modifier, 20.0f, 16.0f)
                    val cardPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(12.0f, true, AlignmentLambda(13)), start, composer, 6)
                    val cardHash = composer.compoundKeyHash.hashCode()
                    val cardLocals = composer.currentLocals()
                    val cardMaterialized = UiKit.materialize(composer, cardModifier)
                    // Every container in this branch follows the same pattern. It opens a reusable
                    // node, creates it while the composer is inserting and reuses the existing
                    // node otherwise, then sets the measure policy, locals, key hash and modifier.
                    // Each open is balanced by a later end(true) or a true flag to endNodes, so
                    // adding or removing a container means adjusting those closes as well.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, cardPolicy, setPolicy)
                    NodeUpdater.set(composer, cardLocals, setLocals)
                    NodeHelpers.setKeyHash(cardHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, cardMaterialized, setModifier)
                    val themeKey = ThemeLocals.theme
                    val titleStyle = (composer.consume(themeKey) as ThemeValues).typography.titleLarge
                    val bold = FontWeights.bold
                    Texts.text("Custom Theme", null, (composer.consume(themeKey) as ThemeValues).colors.onSurface, 0L, bold, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, titleStyle, composer, 1572870, 0, 131002)

                    // Preview of an app card in the current palette
                    val previewModifier = Borders.border(
                            Backgrounds.background(Clips.clip(Sizing.height(Sizing.fillMaxWidth(modifier, 1.0f), 100.0f), RoundedShapes.rounded(16.0f)), palette.cardBackground, rectangle),
                            0.5f, palette.borderColor, RoundedShapes.rounded(16.0f))
                    val topStart = Alignments.topStart
                    val previewPolicy = Boxes.boxPolicy(topStart, false)
                    val previewHash = composer.compoundKeyHash.hashCode()
                    val previewLocals = composer.currentLocals()
                    val previewMaterialized = UiKit.materialize(composer, previewModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, previewPolicy, setPolicy)
                    NodeUpdater.set(composer, previewLocals, setLocals)
                    NodeHelpers.setKeyHash(previewHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, previewMaterialized, setModifier)
                    val fillMaxSize = Sizing.fillMaxSizeModifier
                    val innerModifier = Layouts.paddingAll(fillMaxSize, 10.0f)
                    val innerPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(6.0f, true, AlignmentLambda(13)), start, composer, 6)
                    val innerHash = composer.compoundKeyHash.hashCode()
                    val innerLocals = composer.currentLocals()
                    val innerMaterialized = UiKit.materialize(composer, innerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, innerPolicy, setPolicy)
                    NodeUpdater.set(composer, innerLocals, setLocals)
                    NodeHelpers.setKeyHash(innerHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, innerMaterialized, setModifier)
                    // The header strip is weighted 1 inside the inner column. coerceAtMost leaves
                    // 1.0 unchanged, so this strip shares the column's leftover height with any
                    // other weighted child, while the dots row below keeps its fixed 18-unit
                    // height.
                    val headerModifier = Layouts.paddingSymmetric(Backgrounds.background(Clips.clip(Sizing.fillMaxWidth(modifier, 1.0f)
                            .then(WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)), RoundedShapes.rounded(10.0f)), palette.headerBackground,
                            rectangle), 10.0f, 6.0f)
                    val headerPolicy = Boxes.boxPolicy(topStart, false)
                    val headerHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentLocals()
                    val headerMaterialized = UiKit.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, headerPolicy, setPolicy)
                    NodeUpdater.set(composer, headerLocals, setLocals)
                    NodeHelpers.setKeyHash(headerHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, headerMaterialized, setModifier)
                    val headerRowPolicy = RowPolicies.rowPolicy(SpacedArrangement(8.0f, true, AlignmentLambda(13)), centerVertically, composer, 54)
                    val headerRowHash = composer.compoundKeyHash.hashCode()
                    val headerRowLocals = composer.currentLocals()
                    val headerRowMaterialized = UiKit.materialize(composer, fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, headerRowPolicy, setPolicy)
                    NodeUpdater.set(composer, headerRowLocals, setLocals)
                    NodeHelpers.setKeyHash(headerRowHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, headerRowMaterialized, setModifier)
                    // Weighting the title column lets it take the header row's spare width, so the
                    // install pill added after it sits at the row's far end.
                    val titleWeight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val titlePolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    val titleHash = composer.compoundKeyHash.hashCode()
                    val titleLocals = composer.currentLocals()
                    val titleMaterialized = UiKit.materialize(composer, titleWeight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, titlePolicy, setPolicy)
                    NodeUpdater.set(composer, titleLocals, setLocals)
                    NodeHelpers.setKeyHash(titleHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, titleMaterialized, setModifier)
                    val nameStyle = (composer.consume(themeKey) as ThemeValues).typography.bodyLarge
                    Texts.text("App name", null, palette.titleColor, 0L, bold, null, 0L, null, null, 0L, 0, false, 1, 0, null, nameStyle,
                            composer, 1572870, 24576, 114618)
                    val developerStyle = (composer.consume(themeKey) as ThemeValues).typography.labelSmall
                    Texts.text("by developer", null, palette.subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            developerStyle, composer, 6, 24576, 114682)
                    // Closes only the title column. The header row stays open, so the install pill
                    // opened next becomes its second child.
                    composer.end(true)
                    val installModifier = Layouts.paddingDefaults(Backgrounds.background(Clips.clip(Sizing.height(modifier, 22.0f), RoundedShapes.rounded(11.0f)), palette.accent, rectangle), 10.0f, 0.0f, 2)
                    val installPolicy = Boxes.boxPolicy(Alignments.center, false)
                    val installHash = composer.compoundKeyHash.hashCode()
                    val installLocals = composer.currentLocals()
                    val installMaterialized = UiKit.materialize(composer, installModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, installPolicy, setPolicy)
                    NodeUpdater.set(composer, installLocals, setLocals)
                    NodeHelpers.setKeyHash(installHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, installMaterialized, setModifier)
                    val installStyle = (composer.consume(themeKey) as ThemeValues).typography.labelSmall
                    Texts.text("Install", null, ColorValue.white, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, installStyle, composer,
                            1573254, 0, 131002)
                    // By the count of opens above, the three true flags close the install box, the
                    // header row and the header box. That returns to the inner column, so the dots
                    // row below sits under the header strip.
                    NodeHelpers.endNodes(composer, true, true, true)
                    val dotsModifier = Layouts.paddingDefaults(Backgrounds.background(Clips.clip(Sizing.height(Sizing.fillMaxWidth(modifier, 1.0f), 18.0f), RoundedShapes.rounded(9.0f)), palette.barBackground, rectangle), 16.0f,
                            0.0f, 2)
                    val dotsPolicy = RowPolicies.rowPolicy(Arrangements.center, centerVertically, composer, 54)
                    val dotsHash = composer.compoundKeyHash.hashCode()
                    val dotsLocals = composer.currentLocals()
                    val dotsMaterialized = UiKit.materialize(composer, dotsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, dotsPolicy, setPolicy)
                    NodeUpdater.set(composer, dotsLocals, setLocals)
                    NodeHelpers.setKeyHash(dotsHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, dotsMaterialized, setModifier)
                    // The dot loop runs inside its own replace group, closed by the end(false)
                    // after the loop.
                    composer.startReplaceGroup(-885127719)
                    // The first dot is larger and fully opaque
                    for (i in 0 until 4) {
                        val dot = Clips.clip(Sizing.size(modifier, if (i == 0) 6.0f else 5.0f), RoundedShapes.circle)
                        var dotColor = palette.indicatorColor
                        if (i != 0) {
                            dotColor = ColorValue.withAlpha(0.35f, dotColor)
                        }
                        Boxes.box(Backgrounds.background(dot, dotColor, rectangle), composer, 0)
                    }
                    composer.end(false)
                    // These three closes end the dots row, the inner column and the preview box,
                    // in that order, leaving the card column open for the Appearance row.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)

                    val appearanceModifier = Sizing.fillMaxWidth(modifier, 1.0f)
                    val appearancePolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                    val appearanceHash = composer.compoundKeyHash.hashCode()
                    val appearanceLocals = composer.currentLocals()
                    val appearanceMaterialized = UiKit.materialize(composer, appearanceModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, appearancePolicy, setPolicy)
                    NodeUpdater.set(composer, appearanceLocals, setLocals)
                    NodeHelpers.setKeyHash(appearanceHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, appearanceMaterialized, setModifier)
                    val appearanceStyle = (composer.consume(themeKey) as ThemeValues).typography.titleSmall
                    val semiBold = FontWeights.semiBold
                    Texts.text("Appearance", null, (composer.consume(themeKey) as ThemeValues).colors.onSurface, 0L, semiBold, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, appearanceStyle, composer, 1572870, 0, 131002)
                    val chipsPolicy = RowPolicies.rowPolicy(SpacedArrangement(6.0f, true, AlignmentLambda(13)), Alignments.top, composer, 6)
                    val chipsHash = composer.compoundKeyHash.hashCode()
                    val chipsLocals = composer.currentLocals()
                    val chipsMaterialized = UiKit.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, chipsPolicy, setPolicy)
                    NodeUpdater.set(composer, chipsLocals, setLocals)
                    NodeHelpers.setKeyHash(chipsHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, chipsMaterialized, setModifier)
                    composer.startReplaceGroup(1729878926)
                    // Two chips, Dark and Light. A chip is selected when its option equals isDark
                    // in the current ThemeConfig. For example, isDark = false selects Light and
                    // clears Dark, so exactly one chip is ever selected.
                    for ((isDarkOption, label) in listOf(true to "Dark", false to "Light")) {
                        val selected = (config.value as ThemeConfig).isDark == isDarkOption
                        // Kotlin's or on Booleans does not short-circuit, so changedBoolean runs
                        // even when changed(config) already reports a change. Each iteration reads
                        // its own remembered slot, so the Dark and Light setters are cached
                        // separately.
                        val chipInvalid = composer.changed(config) or composer.changedBoolean(isDarkOption)
                        var onSelect = composer.rememberedValue()
                        if (chipInvalid || onSelect === empty) {
                            onSelect = DarkModeSetter(isDarkOption, 0, config)
                            composer.updateRememberedValue(onSelect)
                        }
                        // ChipLabel receives both the selected flag and the text, so the label
                        // content can change with the selection state.
                        Chips.filterChip(selected, onSelect as Function0<*>, ComposableLambdas.remember(-651969557, ChipLabel(selected, label, 2), composer), null, false, null,
                                null, null, null, null, null, composer, 384)
                    }
                    // The false flag closes the chip replace group. The two true flags then close
                    // the chips row and the Appearance row, returning to the card column for the
                    // divider.
                    NodeHelpers.endNodes(composer, false, true, true)
                    Dividers.horizontalDivider(null, 0.0f, (composer.consume(ThemeLocals.theme) as ThemeValues).colors.outlineVariant, composer, 0, 3)

                    // One expandable row per color slot
                    composer.startReplaceGroup(1358880548)
                    for (slot in slots) {
                        // valueOf reads this slot's custom color text out of the current
                        // ThemeConfig. An empty string means no override, and the swatch then
                        // falls back to the palette default.
                        val customValue = slot.valueOf.invoke(config.value as ThemeConfig) as String
                        val swatch: Long
                        // With a non-empty override, parseOr is given both the palette default and
                        // the text. Without one, the default color value is used directly and
                        // nothing is parsed.
                        if (customValue.length > 0) {
                            swatch = ColorParsing.parseOr((slot.defaultColor.invoke(palette) as ColorValue).value, customValue)
                        } else {
                            swatch = (slot.defaultColor.invoke(palette) as ColorValue).value
                        }
                        // A slot is expanded when the expanded-key state holds its key. A null
                        // state expands no slot. Slots sharing a key would all expand together,
                        // because the comparison is by key rather than by position.
                        val expanded = (expandedKey.value as String?) == slot.key
                        // One flag drives both the small primary-colored dot beside the label and
                        // the Reset button. Both appear only when the slot has a non-empty
                        // override and is not required, so a required slot never offers Reset.
                        val showReset = customValue.length > 0 && !slot.isRequired
                        val slotPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                        val slotHash = composer.compoundKeyHash.hashCode()
                        val slotLocals = composer.currentLocals()
                        val slotMaterialized = UiKit.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, slotPolicy, setPolicy)
                        NodeUpdater.set(composer, slotLocals, setLocals)
                        NodeHelpers.setKeyHash(slotHash, composer, setKeyHash, composer)
                        NodeUpdater.set(composer, slotMaterialized, setModifier)
                        val clippedRow = Clips.clip(Sizing.fillMaxWidth(modifier, 1.0f), ThemeAccess.shapes(composer).small)
                        // The toggle is rebuilt when the expanded flag or the slot changes. It
                        // captures the current expanded value, so a stale toggle would act on the
                        // old state.
                        val toggleInvalid = composer.changedBoolean(expanded) or composer.changed(slot)
                        var toggle = composer.rememberedValue()
                        if (toggleInvalid || toggle === empty) {
                            toggle = ExpandToggle(slot, expandedKey, expanded, 0)
                            composer.updateRememberedValue(toggle)
                        }
                        val onToggle = toggle as Function0<*>
                        // The click target is the clipped full-width row, so the ripple, if any,
                        // follows the small shape from the theme. Padding is applied outside the
                        // clickable area.
                        val slotRowModifier = Layouts.paddingSymmetric(Clickables.clickable(clippedRow, false, null, onToggle, 15), 4.0f, 8.0f)
                        val slotRowPolicy = RowPolicies.rowPolicy(SpacedArrangement(10.0f, true, AlignmentLambda(13)), centerVertically, composer, 54)
                        val slotRowHash = composer.compoundKeyHash.hashCode()
                        val slotRowLocals = composer.currentLocals()
                        val slotRowMaterialized = UiKit.materialize(composer, slotRowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, slotRowPolicy, setPolicy)
                        NodeUpdater.set(composer, slotRowLocals, setLocals)
                        NodeHelpers.setKeyHash(slotRowHash, composer, setKeyHash, composer)
                        NodeUpdater.set(composer, slotRowMaterialized, setModifier)
                        val swatchSize = Sizing.size(modifier, 28.0f)
                        val circle = RoundedShapes.circle
                        Boxes.box(Borders.border(Backgrounds.background(Clips.clip(swatchSize, circle), swatch, rectangle), 1.5f, ThemeAccess.colors(composer).outlineVariant, circle), composer, 0)
                        val textWeight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                        val slotTextPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                        val slotTextHash = composer.compoundKeyHash.hashCode()
                        val slotTextLocals = composer.currentLocals()
                        val slotTextMaterialized = UiKit.materialize(composer, textWeight)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, slotTextPolicy, setPolicy)
                        NodeUpdater.set(composer, slotTextLocals, setLocals)
                        NodeHelpers.setKeyHash(slotTextHash, composer, setKeyHash, composer)
                        NodeUpdater.set(composer, slotTextMaterialized, setModifier)
                        val slotLabelPolicy = RowPolicies.rowPolicy(SpacedArrangement(4.0f, true, AlignmentLambda(13)), centerVertically, composer, 54)
                        val slotLabelHash = composer.compoundKeyHash.hashCode()
                        val slotLabelLocals = composer.currentLocals()
                        val slotLabelMaterialized = UiKit.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, slotLabelPolicy, setPolicy)
                        NodeUpdater.set(composer, slotLabelLocals, setLocals)
                        NodeHelpers.setKeyHash(slotLabelHash, composer, setKeyHash, composer)
                        NodeUpdater.set(composer, slotLabelMaterialized, setModifier)
                        val label = slot.label
                        val labelStyle = ThemeAccess.typography(composer).titleSmall
                        val labelWeight = FontWeights.semiBold
                        Texts.text(label, null, ThemeAccess.colors(composer).onSurface, 0L, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                                composer, 1572864, 0, 131002)
                        // Each branch opens a replace group under its own key, so switching
                        // between showing and hiding the dot is seen as a group change. The shared
                        // end(false) below closes whichever group was opened.
                        if (showReset) {
                            composer.startReplaceGroup(-1448838532)
                            Boxes.box(Backgrounds.background(Clips.clip(Sizing.size(modifier, 5.0f), circle), ThemeAccess.colors(composer).primary, rectangle), composer, 0)
                        } else {
                            composer.startReplaceGroup(-1574045145)
                        }
                        composer.end(false)
                        // Closes the label row. The description text that follows is placed in the
                        // text column under the label.
                        composer.end(true)
                        val description = slot.description
                        val descriptionStyle = ThemeAccess.typography(composer).labelSmall
                        Texts.text(description, null, ThemeAccess.colors(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle,
                                composer, 0, 0, 131066)
                        // Closes the weighted text column, returning to the slot row for the Reset
                        // button and the chevron.
                        composer.end(true)
                        if (showReset) {
                            composer.startReplaceGroup(-1923274411)
                            // Rebuilt when config or the slot changes. SlotReset captures both,
                            // and the 7 passed to it is not interpreted here.
                            val resetInvalid = composer.changed(config) or composer.changed(slot)
                            var reset = composer.rememberedValue()
                            if (resetInvalid || reset === empty) {
                                reset = SlotReset(7, slot, config)
                                composer.updateRememberedValue(reset)
                            }
                            val onReset = reset as Function0<*>
                            val resetPadding = PaddingSpec(8.0f, 0.0f, 8.0f, 0.0f)
                            MaterialKit.textButton(onReset, null, false, null, null, resetPadding, ResetLabel.content(), composer, 817889280, 382)
                        } else {
                            composer.startReplaceGroup(-2048895711)
                        }
                        composer.end(false)
                        // The chevron points up while the slot is expanded and down while it is
                        // collapsed. Its tint is onSurfaceVariant at 60% alpha.
                        val chevron = if (expanded) UiKit.expandLessIcon() else MaterialKit.expandMoreIcon()
                        val chevronTint = ColorValue.withAlpha(0.6f, ThemeAccess.colors(composer).onSurfaceVariant)
                        Icons.icon(chevron, null, Sizing.size(modifier, 18.0f), chevronTint, composer, 432, 0)
                        // Closes the clickable slot row. The animated editor below becomes the
                        // slot column's second child, appearing under the row.
                        composer.end(true)
                        // The color editor is composed only while expanded. It enters by expanding
                        // vertically while fading in, and leaves by shrinking and fading out. It
                        // receives the resolved swatch, so it starts from the parsed override or
                        // the default.
                        Visibility.animated(expanded, null, Transitions.expandVertically(null, 15).plus(Transitions.fadeIn(null, 3)), Transitions.shrinkVertically(null, 15).plus(Transitions.fadeOut(null, 3)),
                                null, ComposableLambdas.remember(-1738659051, ColorEditor(swatch, config, slot, 0), composer), composer, 1600518, 18)
                        // A divider follows every slot except those whose key equals the last
                        // slot's key. For an empty slot list the loop body never runs, so last()
                        // is never reached.
                        if (slot.key != slots.last().key) {
                            composer.startReplaceGroup(131096034)
                            val dividerColor = ColorValue.withAlpha(0.4f, ThemeAccess.colors(composer).outlineVariant)
                            Dividers.horizontalDivider(Layouts.paddingDefaults(modifier, 4.0f, 0.0f, 2), 0.0f, dividerColor, composer, 6, 2)
                        } else {
                            composer.startReplaceGroup(4003877)
                        }
                        composer.end(false)
                        // Closes the slot column. The following end(false) closes the replace
                        // group that wraps the whole slot loop.
                        composer.end(true)
                    }
                    composer.end(false)
                    // The save button is disabled while the saving state holds true, and it
                    // becomes enabled again once that state returns to false.
                    val canSave = !(saving.value as Boolean)
                    val saveModifier = Sizing.height(Sizing.fillMaxWidth(modifier, 1.0f), 52.0f)
                    val saveShape = (composer.consume(ThemeLocals.theme) as ThemeValues).shapes.medium
                    // Both checks always run, because or does not short-circuit. SaveAction
                    // captures onSave, the saving box and config, and the label reads the same
                    // saving box.
                    val saveInvalid = composer.changed(onSave) or composer.changed(config)
                    var save = composer.rememberedValue()
                    if (saveInvalid || save === empty) {
                        save = SaveAction(onSave, saving, config, 4)
                        composer.updateRememberedValue(save)
                    }
                    MaterialKit.button(save as Function0<*>, saveModifier, canSave, saveShape, null, null, null, null,
                            ComposableLambdas.remember(-169472691, SaveLabel(0, saving), composer), composer, 805306416, 496)
                    // Closes the card column opened at the start of the branch, matching the first
                    // startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // This branch emits no node of its own and does not consult shouldExecute. It
                // hands the catalog's apps, the query and the callbacks to appList.
                val catalog = source as AppCatalog
                val query = fourth as String
                val onSelect = fifth as Function1<*, *>
                val viewModel = first as AppViewModel
                val onOpen = second as Function0<*>
                val onAction = third as Function1<*, *>
                val composer = p2 as ComposerHandle
                val apps = catalog.apps
                // viewModel and catalog are checked with changedInstance, query and onOpen with
                // changed. OpenAction captures all four, so a change to any of them rebuilds the
                // cached open callback.
                val invalid = composer.changedInstance(viewModel) or composer.changed(query) or composer.changedInstance(catalog) or composer.changed(onOpen)
                var open = composer.rememberedValue()
                if (invalid || open === empty) {
                    open = OpenAction(viewModel, query, catalog, onOpen, 4)
                    composer.updateRememberedValue(open)
                }
                // The callback is cached before appList is called, so appList receives the same
                // open callback instance until an input changes.
                Layouts.appList(query, apps, onSelect, open as Function0<*>, 0, onAction, composer, 0, 16)
                return Unit
            }
            else -> {
                val palette = source as ThemePalette
                val loaded: StateBox = first as MutableStateBox
                val timeInApp: StateBox = second as MutableStateBox
                val launches: StateBox = third as MutableStateBox
                val dataUsed: StateBox = fourth as MutableStateBox
                val lastUsed: StateBox = fifth as MutableStateBox
                val composer = p2 as ComposerHandle
                val flags = p3 as Int
                // Uses the same shouldExecute test as variant 0, and skips to the group end when
                // that test fails.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val statsModifier = Layouts.paddingAll(Sizing.fillMaxWidth(modifier, 1.0f), 16.0f)
                    val statsPolicy = ColumnPolicies.columnPolicy(top, Alignments.start, composer, 0)
                    val statsHash = composer.compoundKeyHash.hashCode()
                    val statsLocals = composer.currentLocals()
                    val statsMaterialized = UiKit.materialize(composer, statsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, statsPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, statsLocals, NodeSetters.setLocals)
                    // The composite key hash is set directly and then completed with
                    // finishKeyHash, instead of going through NodeHelpers.setKeyHash as the theme
                    // branch does.
                    NodeUpdater.set(composer, statsHash, NodeSetters.setCompositeKeyHash)
                    NodeUpdater.finishKeyHash(composer)
                    NodeUpdater.set(composer, statsMaterialized, NodeSetters.setModifier)
                    // Until loaded is true, only a small circular progress indicator is drawn,
                    // inside its own replace group. The usage bars and the last-used line appear
                    // only after loading.
                    if (!(loaded.value as Boolean)) {
                        composer.startReplaceGroup(-1424874747)
                        ProgressIndicators.circular(Sizing.size(modifier, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1424697024)
                        val timeValue = (timeInApp.value as Number).toLong()
                        // The bar's maximum is never below 21,600,000 ms, which is six hours. For
                        // example, 90 minutes (5,400,000 ms) is drawn against a six-hour maximum.
                        // Eight hours gives a maximum equal to the value itself, so the bar is
                        // full.
                        val timeMax = Math.max((timeInApp.value as Number).toLong(), 21600000L)
                        val timeMillis = (timeInApp.value as Number).toLong()
                        val timeLabel: String
                        // Zero or negative time shows a dash. Otherwise the label is built from
                        // whole minutes. For example, 5,400,000 ms gives 90 minutes and 1 hour, so
                        // "1h 30m". 90,061,000 ms gives 1501 minutes, 25 hours and 1 day, so "1d
                        // 1h". Any time under a minute shows "0m".
                        if (timeMillis <= 0L) {
                            timeLabel = "\u2014"
                        } else {
                            val minutes = timeMillis / 60000L
                            val hours = minutes / 60L
                            val days = hours / 24L
                            timeLabel = if (days >= 1L) "${days}d ${hours % 24L}h"
                                    else if (hours >= 1L) "${hours}h ${minutes % 60L}m" else "${minutes}m"
                        }
                        CommonUi.usageBar("Time in app (30 days)", timeValue, timeMax, timeLabel, palette.accent, composer, 6)
                        Spacers.spacer(composer, Sizing.height(modifier, 14.0f))
                        // The launch count is converted through Int before widening back to Long,
                        // so a value outside the Int range is truncated. The bar's maximum is at
                        // least 40, so 10 launches fill a quarter of that range.
                        CommonUi.usageBar("Launches", (launches.value as Number).toInt().toLong(),
                                Math.max((launches.value as Number).toInt().toLong(), 40L),
                                (launches.value as Number).toInt().toString(), palette.secondaryAccent, composer, 6)
                        Spacers.spacer(composer, Sizing.height(modifier, 14.0f))
                        // The data amount is taken as bytes, and its maximum is at least
                        // 2,147,483,648, which is 2^31 bytes. formatBytes produces the text label
                        // from the same value.
                        CommonUi.usageBar("Data used (30 days)", (dataUsed.value as Number).toLong(),
                                Math.max((dataUsed.value as Number).toLong(), 2147483648L),
                                Formatting.formatBytes((dataUsed.value as Number).toLong()), palette.tertiaryAccent, composer, 6)
                        // The last-used line is shown only for a positive timestamp. Otherwise an
                        // empty replace group is opened under a different key, so both outcomes
                        // close with the same end(false).
                        if ((lastUsed.value as Number).toLong() > 0L) {
                            composer.startReplaceGroup(-1423512793)
                            Spacers.spacer(composer, Sizing.height(modifier, 12.0f))
                            val lastUsedMillis = (lastUsed.value as Number).toLong()
                            // Elapsed time is measured in whole minutes from the system clock. For
                            // example, 150 minutes gives "2h ago", and 3000 minutes gives "2d
                            // ago". A timestamp in the future gives a negative count, which falls
                            // into "just now".
                            val minutesAgo = (System.currentTimeMillis() - lastUsedMillis) / 60000L
                            val lastUsedLabel = "Last used " +
                                    (if (minutesAgo < 1L) "just now"
                                    else if (minutesAgo < 60L) "${minutesAgo}m ago" else if (minutesAgo < 1440L) "${minutesAgo / 60L}h ago" else "${minutesAgo / 1440L}d ago")
                            val themeKey = ThemeLocals.theme
                            val lastUsedStyle = (composer.consume(themeKey) as ThemeValues).typography.bodySmall
                            Texts.text(lastUsedLabel, null, (composer.consume(themeKey) as ThemeValues).colors.onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, lastUsedStyle, composer, 0, 0, 131066)
                        } else {
                            composer.startReplaceGroup(-1432761085)
                        }
                        // The first end(false) closes the last-used group, and the second closes
                        // the loaded replace group opened at the start of this branch.
                        composer.end(false)
                        composer.end(false)
                    }
                    // Closes the statistics column. Both the loading path and the loaded path
                    // reach this line with only that node still open.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
