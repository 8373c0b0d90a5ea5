/*
 * Packs up to three captured values and a case number into one two-argument function, and its
 * invoke picks a body by caseIndex. Most branches read p1 as a Composer and p2 as an Int of flags,
 * test the low bits through shouldExecute, and then either build layout nodes with child
 * composables or skip to the group end. Other branches ignore p2 and forward the stored values to
 * another composable with a fixed flag value from updateChangedFlags. Branch 20 instead reads p1
 * as a Float and adds to a shared FloatRef. The constructor argument order must match the chosen
 * case, because each branch casts the fields to its own types.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref

class ComposeContent : Function2<Any?, Any?, Any?> {
    // Selects which composable body invoke() runs.
    @JvmField
    val caseIndex: Int
    /**
     * The three value fields are typed Any? and are not checked at construction, so a value of the
     * wrong type only fails when invoke casts it in the branch that reads it.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val thirdArg: Any?

    constructor(second: ComposableContent?, first: Modifier?, third: ComposableContent?, flags: Int) {
        // Always selects case 4, which passes the modifier (first) and the two contents (second,
        // third) to ContentLayouts.slotLayout.
        caseIndex = 4
        secondArg = second
        firstArg = first
        thirdArg = third
    }

    /**
     * The state goes into thirdArg, which cases 0, 7 and 9 cast back to MutableState.
     */
    constructor(caseIndex: Int, state: MutableState?, first: Any?, second: Any?) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
        thirdArg = state
    }

    /**
     * Same storage as the other constructors, with a Modifier taken first and stored as firstArg.
     */
    constructor(third: Any?, second: Any?, first: Modifier?, flags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        thirdArg = third
        secondArg = second
        firstArg = first
    }

    /**
     * Stores the three values under the given caseIndex. Argument order is first, third, second,
     * not the field order.
     */
    constructor(first: Any?, third: Any?, second: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstArg = first
        thirdArg = third
        secondArg = second
    }

    /**
     * Stores exactly what the four-argument constructor above stores.
     */
    constructor(first: Any?, third: Any?, second: Any?, flags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstArg = first
        thirdArg = third
        secondArg = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The local names do not follow the field names: firstArg is read as propArg, secondArg as
        // vm and thirdArg as onClickLambda, and each branch casts them to unrelated types.
        val propArg = firstArg
        val vm = secondArg
        val onClickLambda = thirdArg

        when (caseIndex) {
            0 -> {
                val c = p1 as Composer
                val i = (p2 as Int)
                // Bit 0 of the flags and whether the low two bits differ from 2 go to
                // shouldExecute. For example, flags 3 give (1, true) and flags 2 give (0, false).
                // A false result skips the whole group.
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    val modifier = propArg as Modifier?
                    val state = onClickLambda as MutableState?
                    val content = vm as ComposableContent
                    // The size callback is created only when the slot is empty. There is no
                    // changed check, so later passes keep the StateWriter built around the state
                    // object of the first pass.
                    var sizeCallback = c.rememberedValue()
                    if (sizeCallback === SlotMarkers.empty) {
                        sizeCallback = StateWriter(0, state)
                        c.updateRememberedValue(sizeCallback)
                    }
                    // The incoming modifier is wrapped with onSizeChanged using the remembered
                    // callback, and the box uses top-start alignment with the flag true.
                    val sizedModifier = ComposeRuntime.onSizeChanged(modifier, sizeCallback as Function1<Any?, Any?>)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    // The key hash, local map and materialized modifier are read before startNode
                    // and written onto the node after it.
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentLocalMap()
                    val materialized = BorderFactory.materializeModifier(c, sizedModifier)
                    c.startNode()
                    // While the composer is inserting, a new layout node is created. On later
                    // passes the existing node is reused.
                    if (c.inserting) {
                        c.createNode(NodeFactories.layoutNode)
                    } else {
                        c.useNode()
                    }
                    ComposerKeys.set(c, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposerKeys.set(c, localMap, NodeOps.setLocalMap)
                    ComposerKeys.set(c, keyHash, NodeOps.setKeyHash)
                    // commit sits between the first three setters and the modifier setter, so the
                    // modifier is always written last in this block.
                    ComposerKeys.commit(c)
                    ComposerKeys.set(c, materialized, NodeOps.setModifier)
                    // The child content runs while the node is open, and end(true) then closes the
                    // node group.
                    content.invoke(c, 0)
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val c = p1 as Composer
                val i = (p2 as Int)
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    val id = propArg as GitHubRepo?
                    val tintColor = onClickLambda as Color2?
                    val appCtx = vm as Context?

                    val model = c.changed(AppFormat.iconUrl(id))
                    // The image request is rebuilt when the icon URL changed since the last pass
                    // or the slot is empty. Otherwise the cached request is reused. It is built
                    // with crossfade(200) and the application context.
                    var tmp = c.rememberedValue()
                    if (model || tmp === SlotMarkers.empty) {
                        val builder = ImageRequestOptionsBuilder(appCtx)
                        builder.data = AppFormat.iconUrl(id)
                        builder.crossfade(200)
                        tmp = builder.build()
                        c.updateRememberedValue(tmp)
                    }
                    val imageRequest = tmp as ImageRequestOptions?

                    val sized = DimensionsKt.size(EmptyModifier.INSTANCE, 48f)
                    // The icon box is 48 in size and clipped to the theme's medium shape, read
                    // through the LocalBorder.theme local.
                    val themeLocal = LocalBorder.theme
                    val finalShape = BorderModifiers.clip(sized, (c.consume(themeLocal) as MaterialThemeValues).shapes.medium)

                    // With a tint, the background is that color with alpha 0.22. Without one, it
                    // is the theme's surfaceVariant.
                    var bgColor: Color2? = null
                    if (tintColor != null) {
                        val packedColor = Color2.withAlpha(0.22f, tintColor.value)
                        bgColor = Color2(packedColor)
                    }
                    val contentColor: Long
                    if (bgColor == null) {
                        // Each branch opens a replace group with its own key, including the tinted
                        // branch, which reads nothing inside it. A tint that switches between null
                        // and non-null therefore swaps groups instead of shifting the slots that
                        // follow.
                        c.startReplaceGroup(-552086800)
                        contentColor = (c.consume(themeLocal) as MaterialThemeValues).colors.surfaceVariant
                        c.end(false)
                    } else {
                        c.startReplaceGroup(-552088412)
                        c.end(false)
                        contentColor = bgColor.value
                    }
                    // The background is applied on top of the clipped modifier.
                    val animatedBorder = Animations.background(finalShape, contentColor, Palette.rectangleShape)

                    // Both painter arguments of asyncImage use the ic_android_logo drawable, and
                    // the image is drawn with Styles.crop.
                    val fallback = AppStoreComposables.painterResource(DrawableRes.ic_android_logo, c)

                    TextComposables.asyncImage(
                        imageRequest,
                        null,
                        animatedBorder,
                        AppStoreComposables.painterResource(DrawableRes.ic_android_logo, c),
                        fallback,
                        null,
                        Styles.crop,
                        c,
                        36912,
                        6,
                        64480
                    )
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val c = p1 as Composer
                val i = (p2 as Int)
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    // Builds a row that holds a 40-size circular icon, a column with the name and
                    // version lines, and then an update button, a check icon or nothing.
                    val state = propArg as AppEntry
                    val callback = onClickLambda as Function0<Unit>?
                    val ctx = vm as ActionListener?

                    val badgeModifier = SpacingUtils.symmetricPadding(EmptyModifier.INSTANCE, 14f, 12f)
                    // Row children are centered vertically and spaced 10 apart inside symmetric
                    // padding of 14 and 12.
                    val arrangement = Alignments.centerVertically
                    val horizontalSlotScope = SpacedArrangement(10f, true, AssertionHelper(13))
                    val measurePolicy = AnimationSpecs.rowMeasurePolicy(horizontalSlotScope, arrangement, c, 54)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentLocalMap()
                    val modifier2 = BorderFactory.materializeModifier(c, badgeModifier)
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(NodeFactories.layoutNode)
                    } else {
                        c.useNode()
                    }
                    // The four setters are kept in locals so the nested column node below can
                    // reuse them.
                    val measurePolicySetter = NodeOps.setMeasurePolicy
                    ComposerKeys.set(c, measurePolicy, measurePolicySetter)
                    val localMapSetter = NodeOps.setLocalMap
                    ComposerKeys.set(c, localMap, localMapSetter)
                    val keyHashSetter = NodeOps.setKeyHash
                    ComposerKeys.set(c, keyHash, keyHashSetter)
                    ComposerKeys.commit(c)
                    val modifierSetter = NodeOps.setModifier
                    ComposerKeys.set(c, modifier2, modifierSetter)
                    val iconUrl = state.iconUrl()
                    // An empty icon URL is turned into null before it reaches asyncImage.
                    val icon = if (iconUrl.isEmpty()) null else iconUrl
                    val tinted = BorderModifiers.clip(DimensionsKt.size(EmptyModifier.INSTANCE, 40f), CornerSizes.circle)
                    val fallback = AppStoreComposables.painterResource(DrawableRes.ic_android_logo, c)
                    TextComposables.asyncImage(
                        icon,
                        null,
                        tinted,
                        AppStoreComposables.painterResource(DrawableRes.ic_android_logo, c),
                        fallback,
                        null,
                        null,
                        c,
                        36912,
                        0,
                        65504
                    )

                    // The nested column's node is set up without a separate commit call;
                    // UpdaterHelpers.setKeyHash writes its key hash instead.
                    val spacerModifier = TextContentBuilder(1f.coerceAtMost(Float.MAX_VALUE), true)
                    val spacerPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, c, 0)
                    val spacerKeyHash = c.compoundKeyHash.hashCode()
                    val spacerLocalMap = c.currentLocalMap()
                    val spacerModifier2 = BorderFactory.materializeModifier(c, spacerModifier)
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(NodeFactories.layoutNode)
                    } else {
                        c.useNode()
                    }
                    ComposerKeys.set(c, spacerPolicy, measurePolicySetter)
                    ComposerKeys.set(c, spacerLocalMap, localMapSetter)
                    UpdaterHelpers.setKeyHash(spacerKeyHash, c, keyHashSetter, c)
                    ComposerKeys.set(c, spacerModifier2, modifierSetter)

                    // The app name uses titleMedium with medium weight and the onSurface color.
                    val appName = state.name()
                    val nameStyle = Strings.typography(c).titleMedium
                    val nameWeight = FontWeight.medium
                    TextContent.text(appName, null, Strings.colors(c).onSurface, 0L, nameWeight, null,
                        0L, null, null, 0L, 2, false, 1, 0, null,
                        nameStyle, c, 1572864, 24960, 110522)

                    // With an update, the line reads current, arrow, latest, middle dot, source
                    // label (for example "1.2 → 1.3 · " plus the label). Without an update it is
                    // current, middle dot, label.
                    val versionInfo = if (state.hasUpdate()) {
                        state.currentVersion() + " \u2192 " + state.latestVersion() + " \u00b7 " + state.source().label()
                    } else {
                        state.currentVersion() + " \u00b7 " + state.source().label()
                    }
                    val versionStyle = Strings.typography(c).bodySmall
                    TextContent.text(versionInfo, null, Strings.colors(c).onSurfaceVariant, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null,
                        versionStyle, c, 0, 24960, 110586)

                    // This end closes only the column node. The row stays open for the trailing
                    // action and is closed by the last end(true).
                    c.end(true)

                    // The button appears only when an update exists and installState is not
                    // AppLink.InProgress. It uses primary and onPrimary colors, padding of 12 and
                    // 4, and content wrapped by composableLambda around ComposableLambda(ctx, 12).
                    if (state.hasUpdate() && state.installState() !is AppLink.InProgress) {
                        c.startReplaceGroup(303114385)
                        val btnPadding = PaddingValues(12f, 4f, 12f, 4f)
                        val defaultPadding = ButtonDefaults.contentPadding
                        Animations2.button(
                            callback,
                            null,
                            false,
                            null,
                            ButtonDefaults.buttonColors(
                                Strings.colors(c).primary,
                                Strings.colors(c).onPrimary,
                                0L, 0L, c, 12
                            ),
                            null,
                            null,
                            btnPadding,
                            ComposeRuntime.composableLambda(-83202566,
                                ComposableLambda(ctx, 12), c),
                            c,
                            817889280, 366
                        )
                        c.end(false)
                    } else {
                        // With no update, a 20-size check icon tinted primary is shown. With an
                        // update in progress, an empty group with its own key is opened, so all
                        // three outcomes use distinct group keys.
                        if (!state.hasUpdate()) {
                            c.startReplaceGroup(303829896)
                            val doneIcon = BorderModifiers.checkIcon()
                            val tint = Strings.colors(c).primary
                            ScrollBarHelper.icon(
                                doneIcon,
                                null,
                                DimensionsKt.size(EmptyModifier.INSTANCE, 20f),
                                tint,
                                c,
                                432, 0
                            )
                        } else {
                            c.startReplaceGroup(147806803)
                        }
                        c.end(false)
                    }
                    // Closes the row node that was opened at the top of this case.
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val c = p1 as Composer
                // Forwards firstArg, thirdArg and secondArg to appEntryRow in that order. p2 is
                // not read.
                AppEntryRows.appEntryRow(
                    propArg as AppEntry?,
                    onClickLambda as Function0<Unit>?,
                    vm as Function0<Unit>?,
                    c,
                    Strings.updateChangedFlags(1)
                )
                return Unit
            }
            4 -> {
                val c = p1 as Composer
                val content = vm as ComposableContent?
                val modifier = propArg as Modifier?
                val trailing = onClickLambda as ComposableContent?
                ContentLayouts.slotLayout(
                    content,
                    modifier,
                    trailing,
                    c,
                    Strings.updateChangedFlags(391)
                )
                return Unit
            }
            5 -> {
                val c = p1 as Composer
                // Forwards to NavigationBar.layout, with thirdArg cast to NodeOps and secondArg
                // used as the content.
                NavigationBar.layout(
                    propArg as NavigationState?,
                    onClickLambda as NodeOps?,
                    vm as ComposableContent?,
                    c,
                    Strings.updateChangedFlags(1)
                )
                return Unit
            }
            6 -> {
                val c = p1 as Composer
                // Same forwarding pattern as case 4, with a BoxStyle from thirdArg in the middle
                // position.
                BorderFactory.decoratedBox(
                    propArg as Modifier?,
                    onClickLambda as BoxStyle?,
                    vm as ComposableContent?,
                    c,
                    Strings.updateChangedFlags(385)
                )
                return Unit
            }
            7 -> {
                val c = p1 as Composer
                val i = (p2 as Int)
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    val key = propArg as String?
                    val context = vm as Context?
                    val state = onClickLambda as MutableState?
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, c, 0)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentLocalMap()
                    val modifier = BorderFactory.materializeModifier(c, EmptyModifier.INSTANCE)
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(NodeFactories.layoutNode)
                    } else {
                        c.useNode()
                    }
                    ComposerKeys.set(c, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposerKeys.set(c, localMap, NodeOps.setLocalMap)
                    ComposerKeys.set(c, keyHash, NodeOps.setKeyHash)
                    ComposerKeys.commit(c)
                    ComposerKeys.set(c, modifier, NodeOps.setModifier)
                    // `or` is used instead of `||`, so both changed and changedInstance run on
                    // every pass and are never short-circuited.
                    val f = c.changed(key) or c.changedInstance(context)
                    var tmp = c.rememberedValue()
                    if (f || tmp === SlotMarkers.empty) {
                        // The first callback is rebuilt whenever key or context changes.
                        tmp = ReleaseListItem(1, context, key)
                        c.updateRememberedValue(tmp)
                    }
                    Animations2.iconButton(tmp as Function0<Unit>, null, false, null, null, null, CheckUpdateLambda.primaryIcon(), c, 805306368, 510)
                    // The second callback is keyed only on context, so a new state object alone
                    // does not rebuild ToggleFn(19, context, state).
                    val h = c.changedInstance(context)
                    var onClick = c.rememberedValue()
                    if (h || onClick === SlotMarkers.empty) {
                        onClick = ToggleFn(19, context, state)
                        c.updateRememberedValue(onClick)
                    }
                    Animations2.iconButton(onClick as Function0<Unit>, null, false, null, null, null, CheckUpdateLambda.secondaryIcon(), c, 805306368, 510)
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val c = p1 as Composer
                // The argument order is thirdArg, secondArg, firstArg, which reverses the field
                // order.
                PanelBinder.selfUpdatePanel(
                    onClickLambda as SelfUpdateInfo?,
                    vm as Function0<Unit>?,
                    propArg as Modifier?,
                    c,
                    Strings.updateChangedFlags(1)
                )
                return Unit
            }
            9 -> {
                val c = p1 as Composer
                val i = (p2 as Int)
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    val key = propArg as Function1<Any?, Unit>?
                    val selectedPn = vm as InstalledApp?
                    val viewModel = onClickLambda as MutableState?
                    val ok = c.changed(key) or c.changedInstance(selectedPn)
                    var tmp = c.rememberedValue()
                    if (ok || tmp === SlotMarkers.empty) {
                        tmp = InstalledAppAction(key, selectedPn, viewModel, 17)
                        c.updateRememberedValue(tmp)
                    }
                    Animations2.iconButton(tmp as Function0<Unit>, null, false, null, null, null, InstalledAppIcons.actionIcon(), c, 805306368, 510)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val c = p1 as Composer
                // Passes the app, the thirdArg callback and the secondArg handler, with flags 49.
                Palette.installedAppActions(
                    propArg as InstalledApp?,
                    onClickLambda as Function0<Unit>?,
                    vm as Function1<Any?, Unit>?,
                    c,
                    Strings.updateChangedFlags(49)
                )
                return Unit
            }
            11 -> {
                val c = p1 as Composer
                val i = (p2 as Int)
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    val modifier = propArg as Modifier?
                    val state = onClickLambda as FetchReleasesTask?
                    val content = vm as ComposableContent
                    // Padding uses Dimens.spacing. Then min intrinsic height is applied, and after
                    // that vertical scrolling driven by state, in that order around the column.
                    val modifier2 = SpacingUtils.symmetricPaddingWithDefaults(modifier, 0f, Dimens.spacing, 1)
                    val order = Alignment.Min
                    val modifier3 = IntrinsicModifiers.minIntrinsicHeight(modifier2)
                    val modifier4 = ScrollModifiers.verticalScroll(modifier3, state)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, c, 0)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentLocalMap()
                    val modifier5 = BorderFactory.materializeModifier(c, modifier4)
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(NodeFactories.layoutNode)
                    } else {
                        c.useNode()
                    }
                    ComposerKeys.set(c, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposerKeys.set(c, localMap, NodeOps.setLocalMap)
                    ComposerKeys.set(c, keyHash, NodeOps.setKeyHash)
                    ComposerKeys.commit(c)
                    ComposerKeys.set(c, modifier5, NodeOps.setModifier)
                    // The content is called with ColumnScope.INSTANCE as its first argument and
                    // flags 6, unlike the two-argument calls in cases 0 and 12.
                    content.invoke(ColumnScope.INSTANCE, c, 6)
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val c = p1 as Composer
                val i = (p2 as Int)
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    val leading = propArg as Function2<Any?, Any?, Any?>?
                    val trailing = onClickLambda as Function2<Any?, Any?, Any?>?
                    val content = vm as Function2<Any?, Any?, Any?>
                    val modifier = FillModifiers.fillMaxWidth(1f)
                    // Start padding is 12 only when leading is non-null, and end padding is 12
                    // only when trailing is non-null. For example, leading set and trailing null
                    // gives (12, 0, 0, 0).
                    val modifier2 = SpacingUtils.paddingWithDefaults(modifier,
                        if (leading != null) 12f else 0f,
                        0f,
                        if (trailing != null) 12f else 0f,
                        0f, 10)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val localMap = c.currentLocalMap()
                    val modifier3 = BorderFactory.materializeModifier(c, modifier2)
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(NodeFactories.layoutNode)
                    } else {
                        c.useNode()
                    }
                    ComposerKeys.set(c, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposerKeys.set(c, localMap, NodeOps.setLocalMap)
                    ComposerKeys.set(c, keyHash, NodeOps.setKeyHash)
                    ComposerKeys.commit(c)
                    ComposerKeys.set(c, modifier3, NodeOps.setModifier)
                    // Only the content runs here. leading and trailing affect nothing but the
                    // padding.
                    content.invoke(c, 0)
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val c = p1 as Composer
                // Forwards the list state and two callbacks in the order firstArg, thirdArg,
                // secondArg.
                AppListScreenHelper.appListScreen(
                    propArg as AppListState?,
                    onClickLambda as Function0<Unit>?,
                    vm as Function0<Unit>?,
                    c,
                    Strings.updateChangedFlags(1)
                )
                return Unit
            }
            14 -> {
                val c = p1 as Composer
                val shape = onClickLambda as CardShape?
                val key = vm as ComposableContent?
                val state = propArg as Modifier?
                Card.card(
                    state,
                    shape,
                    key,
                    c,
                    Strings.updateChangedFlags(385)
                )
                return Unit
            }
            15 -> {
                val c = p1 as Composer
                // Passes the announcement, a list from thirdArg and a callback, with flags 385.
                StoreScreens.announcement(
                    propArg as Announcement?, onClickLambda as List<*>?,
                    vm as Function0<Unit>?,
                    c, Strings.updateChangedFlags(385)
                )
                return Unit
            }
            16 -> {
                val c = p1 as Composer
                // Same order as case 13, with an ActiveSubscription in place of the list state.
                StoreScreens.subscriptionPanel(
                    propArg as ActiveSubscription?,
                    onClickLambda as Function0<Unit>?,
                    vm as Function0<Unit>?,
                    c,
                    Strings.updateChangedFlags(1)
                )
                return Unit
            }
            17 -> {
                val c = p1 as Composer
                // Passes the two strings (thirdArg, then secondArg) before the modifier.
                StoreScreens.infoRow(
                    onClickLambda as String?,
                    vm as String?,
                    propArg as Modifier?,
                    c, Strings.updateChangedFlags(385)
                )
                return Unit
            }
            18 -> {
                val c = p1 as Composer
                // Passes the repo and two callbacks with flags 49.
                SpacingUtils.repoActions(propArg as GitHubRepo?,
                    onClickLambda as Function0<Unit>?,
                    vm as Function0<Unit>?,
                    c, Strings.updateChangedFlags(49)
                )
                return Unit
            }
            19 -> {
                val c = p1 as Composer
                // Same shape as case 18, but the last value is an AppListTilePlayInstall.
                SpacingUtils.repoInstallRow(propArg as GitHubRepo?,
                    onClickLambda as Function0<Unit>?,
                    vm as AppListTilePlayInstall?,
                    c, Strings.updateChangedFlags(1)
                )
                return Unit
            }
            20 -> {
                // Here p1 is the requested total amount, and ref holds how much has already been
                // consumed. Only the difference is sent to dispatchScroll.
                val ref = propArg as Ref.FloatRef
                val slotSize = onClickLambda as SwipeState
                val offset = vm as DragEvent
                val amount = p1 as Float
                // Trace, assuming reverseIfNeeded leaves the values unchanged: ref 3 and amount 10
                // dispatch 7. If the scroll reports 5 used, ref becomes 8, and the next call sends
                // only the amount still owed.
                val totalSize = slotSize.toOffset(slotSize.reverseIfNeeded(amount - ref.element))
                val scrollState = offset.state
                val itemOffset = scrollState.dispatchScroll(scrollState.scrollScope, totalSize, 1)
                val itemSize = slotSize.reverseIfNeeded(slotSize.toFloat(itemOffset))
                ref.element += itemSize
                return Unit
            }
            else -> {
                // Runs for every caseIndex not listed above, including negative values.
                val c = p1 as Composer
                val i = (p2 as Int)
                if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                    val remember = propArg as WrappedComposition
                    val offsetPx = onClickLambda as ContentHost
                    val slotInfo = vm as ComposableContent?
                    val owner = remember.owner
                    // Each StateInit (variants 0 and 1) is rebuilt when a different
                    // WrappedComposition instance arrives, and both effects are keyed on owner.
                    val changed = c.changedInstance(remember)
                    var tmp = c.rememberedValue()
                    if (changed || tmp === SlotMarkers.empty) {
                        tmp = StateInit(remember, null, 0)
                        c.updateRememberedValue(tmp)
                    }
                    ComposeEffectsKt.launchedEffect(c, owner, tmp as Function2<Any?, Any?, Any?>)
                    val changed2 = c.changedInstance(remember)
                    var tmp2 = c.rememberedValue()
                    if (changed2 || tmp2 === SlotMarkers.empty) {
                        tmp2 = StateInit(remember, null, 1)
                        c.updateRememberedValue(tmp2)
                    }
                    ComposeEffectsKt.launchedEffect(c, owner, tmp2 as Function2<Any?, Any?, Any?>)
                    // After both effects are registered, the host provides the content for owner
                    // with flags 0.
                    offsetPx.provide(owner, slotInfo, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
