/*
 * Draws one settings row for Compose, chosen by kind: 0 gives "Neon Effects" with a switch bound
 * to prefs.getCyberpunkEffects(), 1 gives "Update notifications", and any other value gives
 * "Recommendation suggestions", the last two with the whole row clickable. Each row is a layout
 * node holding a weighted column of title and description text, followed by a switch. Click and
 * toggle handlers are cached in the composer and rebuilt only when onAction or prefs changes, and
 * each handler receives prefs, every MutableState field and onAction, so those state objects are
 * shared with the handlers.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class SettingsToggleSection implements Function3 {
    /**
     * Fixed at construction and read only by the switch in invoke; the constructor without a kind
     * argument sets 0.
     */
    public final int kind;
    /**
     * Handed to every handler, and checked through composer.changed to decide when the cached
     * handlers must be rebuilt.
     */
    public final Function1 onAction;
    /**
     * Compared by instance through changedInstance; kind 0 also reads its cyberpunk-effects flag
     * to set the switch.
     */
    public final AppSettings prefs;
    /**
     * Not read in this class; like updatesSecondary, notifyState, stateO through stateZ and
     * stateA0 through stateD0, it is only forwarded to the handlers.
     */
    public final MutableState suggestionsEnabled;
    public final MutableState notifyState;
    public final MutableState stateA0;
    public final MutableState stateB0;
    public final MutableState stateC0;
    public final MutableState stateD0;
    public final MutableState stateO;
    public final MutableState stateP;
    public final MutableState stateQ;
    public final MutableState stateR;
    public final MutableState stateS;
    public final MutableState stateT;
    public final MutableState stateU;
    public final MutableState stateV;
    public final MutableState stateW;
    public final MutableState stateX;
    public final MutableState stateY;
    public final MutableState stateZ;
    /**
     * Kind 1 passes its Boolean value to the switch; reading a MutableState during composition
     * makes the row recompose when it changes.
     */
    public final MutableState updatesEnabled;
    public final MutableState updatesSecondary;

    /**
     * Always builds kind 0; parameters come in a different order from the field declarations, with
     * updatesEnabled and updatesSecondary right after prefs and onAction last.
     */
    public SettingsToggleSection(AppSettings prefs, MutableState updatesEnabled, MutableState updatesSecondary, MutableState suggestionsEnabled, MutableState notifyState, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, MutableState stateV, MutableState stateW, MutableState stateX, MutableState stateY, MutableState stateZ, MutableState stateA0, MutableState stateB0, MutableState stateC0, MutableState stateD0, Function1 onAction) {
        this.kind = 0;
        this.prefs = prefs;
        this.onAction = onAction;
        this.updatesEnabled = updatesEnabled;
        this.updatesSecondary = updatesSecondary;
        this.suggestionsEnabled = suggestionsEnabled;
        this.notifyState = notifyState;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA0 = stateA0;
        this.stateB0 = stateB0;
        this.stateC0 = stateC0;
        this.stateD0 = stateD0;
    }

    /**
     * obj is not read; obj2 must be the Composer and obj3 the boxed changed-flags int supplied by
     * the caller.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                // Cast without a check, so a non-Composer argument throws ClassCastException.
                Composer composer = (Composer) obj2;
                // Unboxing means a null obj3 throws NullPointerException here.
                int changed = (Integer) obj3;
                // Under mask 0x11 a value of 16 lets the composer skip: changed = 0x10 gives 16
                // and passes false, while changed = 0x11 gives 17 and passes true.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The row spans the full width and gets 16 padding through HashHelper.padding.
                    Modifier rowModifier = HashHelper.padding(BorderFactory.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F);
                    // Children sit at the start and are centered vertically; the final 54 is
                    // passed to RowLayout unchanged.
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignments.CENTER_VERTICALLY, composer, 54);
                    // Key hash, composition locals and the materialized modifier are gathered
                    // before the node starts, then written into it by the NodeUpdates calls below.
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = BitmapDecoder.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing one is reused, and the NodeUpdates calls write its properties in
                    // either case.
                    if (composer.getInserting()) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy first, then locals, key hash and modifier, the same order the
                    // column uses below.
                    NodeUpdates.set(composer, rowPolicy, FocusNode.setMeasurePolicy);
                    NodeUpdates.set(composer, rowLocals, FocusNode.setLocalMap);
                    NodeUpdates.set(composer, Integer.valueOf(rowKeyHash), FocusNode.setKeyHash);
                    // Follows the key-hash write; the column does both steps in one
                    // NodeUpdates.setKeyHash call.
                    NodeUpdates.commitKeyHash(composer);
                    NodeUpdates.set(composer, rowMaterialized, FocusNode.setModifier);
                    // Weight 1 with fill set lets the text column take the row width left after
                    // the switch, which pushes the switch to the end.
                    LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    // The column stacks title above description, aligned to the start.
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    // Only the weight is materialized for the column, so it has no padding of its
                    // own and sits inside the row's 16 padding.
                    Modifier columnMaterialized = BitmapDecoder.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, columnPolicy, FocusNode.setMeasurePolicy);
                    NodeUpdates.set(composer, columnLocals, FocusNode.setLocalMap);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, FocusNode.setKeyHash, composer);
                    NodeUpdates.set(composer, columnMaterialized, FocusNode.setModifier);
                    // Title and description become the column's two children; the title uses
                    // semi-bold onSurface, the description onSurfaceVariant.
                    TextStyle titleStyle = SharedHelpers.getCurrentTextScale(composer).getTitleMedium();
                    TextContent.text("Neon Effects", null, ColorValues.onSurface(SharedHelpers.getCurrentColors(composer)), 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002);
                    TextStyle bodyStyle = SharedHelpers.getCurrentTextScale(composer).getBodySmall();
                    TextContent.text("Animated grid, scanlines & particles", null, ColorValues.onSurfaceVariant(SharedHelpers.getCurrentColors(composer)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 131066);
                    // Closes the column, so the switch emitted next becomes its sibling inside the
                    // row.
                    composer.endNode();
                    // Read from prefs on each pass rather than from one of the MutableState
                    // fields.
                    boolean isCyberpunkEffects = this.prefs.getCyberpunkEffects();
                    Function1 onAction = this.onAction;
                    // Bitwise | runs both checks every time; each changed call uses a composer
                    // slot, so skipping one would misalign the slots read afterwards.
                    boolean changedInputs = composer.changed(onAction) | composer.changedInstance(this.prefs);
                    Object toggle = composer.rememberedValue();
                    // EMPTY means nothing is remembered at this slot yet, so the first composition
                    // always builds a handler.
                    if (changedInputs || toggle == ComposerKeys.EMPTY) {
                        // This ToggleLambda constructor takes no leading index, unlike the calls
                        // with 1 and 5 in the other kinds.
                        toggle = new ToggleLambda(this.prefs, this.updatesEnabled, this.updatesSecondary, this.suggestionsEnabled, this.notifyState, this.stateO, this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA0, this.stateB0, this.stateC0, this.stateD0, onAction);
                        // Stored so later passes reuse the same handler instance while onAction
                        // and prefs stay unchanged.
                        composer.updateRememberedValue(toggle);
                    }
                    // Emitted after the column closed, so the switch is the row's last child and
                    // reports changes through the remembered handler.
                    Switches.toggle(isCyberpunkEffects, (Function1) toggle, null, false, null, composer, 0);
                    // Closes the row; in each kind every startReusableNode is paired with one
                    // endNode.
                    composer.endNode();
                } else {
                    // Skipping leaves the row emitted by the previous pass in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same row shape as kind 0, but the whole row is clickable and the switch follows
            // updatesEnabled instead of prefs.
            case 1: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Row width comes from this modifier; click handling and padding are layered
                    // onto it once the handler exists.
                    Modifier fillWidth = BorderFactory.fillMaxWidth(Modifier.Companion, 1.0F);
                    Function1 onAction = this.onAction;
                    // The click handler is remembered before the row starts because the clickable
                    // modifier needs it.
                    boolean changedInputs = composer.changed(onAction) | composer.changedInstance(this.prefs);
                    Object click = composer.rememberedValue();
                    if (changedInputs || click == ComposerKeys.EMPTY) {
                        // ToggleRowClick gets index 0 here and 4 in the default kind; the index is
                        // passed through unchanged.
                        click = new ToggleRowClick(0, this.prefs, this.updatesEnabled, this.updatesSecondary, this.suggestionsEnabled, this.notifyState, this.stateO, this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA0, this.stateB0, this.stateC0, this.stateD0, onAction);
                        composer.updateRememberedValue(click);
                    }
                    // The clickable takes the remembered handler, so a tap anywhere on the row
                    // runs ToggleRowClick.
                    Modifier rowModifier = HashHelper.padding(ClickableFactory.clickable(fillWidth, false, null, (Function0) click, 15), 16.0F);
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignments.CENTER_VERTICALLY, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = BitmapDecoder.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, rowPolicy, FocusNode.setMeasurePolicy);
                    NodeUpdates.set(composer, rowLocals, FocusNode.setLocalMap);
                    NodeUpdates.set(composer, Integer.valueOf(rowKeyHash), FocusNode.setKeyHash);
                    NodeUpdates.commitKeyHash(composer);
                    NodeUpdates.set(composer, rowMaterialized, FocusNode.setModifier);
                    LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = BitmapDecoder.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, columnPolicy, FocusNode.setMeasurePolicy);
                    NodeUpdates.set(composer, columnLocals, FocusNode.setLocalMap);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, FocusNode.setKeyHash, composer);
                    NodeUpdates.set(composer, columnMaterialized, FocusNode.setModifier);
                    TextStyle titleStyle = SharedHelpers.getCurrentTextScale(composer).getTitleMedium();
                    TextContent.text("Update notifications", null, ColorValues.onSurface(SharedHelpers.getCurrentColors(composer)), 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002);
                    TextStyle bodyStyle = SharedHelpers.getCurrentTextScale(composer).getBodySmall();
                    // Unlike the kind 0 description, this call passes TextUnits.sp(17) and
                    // different trailing flag values.
                    TextContent.text("Tell me when an app I installed has an update available. Turning this off only stops the notification — the store still checks, and the Updates list stays current.", null, ColorValues.onSurfaceVariant(SharedHelpers.getCurrentColors(composer)), 0L, null, null, 0L, null, null, TextUnits.sp(17), 0, false, 0, 0, null, bodyStyle, composer, 0, 48, 129018);
                    composer.endNode();
                    boolean booleanValue = (Boolean) this.updatesEnabled.getValue();
                    // Same inputs as the click check, but rememberedValue now reads the next slot,
                    // so click and toggle handlers are cached separately.
                    boolean changedToggleInputs = composer.changed(onAction) | composer.changedInstance(this.prefs);
                    Object toggle = composer.rememberedValue();
                    if (changedToggleInputs || toggle == ComposerKeys.EMPTY) {
                        // Index 1 is passed to ToggleLambda unchanged.
                        toggle = new ToggleLambda(1, this.prefs, this.updatesEnabled, this.updatesSecondary, this.suggestionsEnabled, this.notifyState, this.stateO, this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA0, this.stateB0, this.stateC0, this.stateD0, onAction);
                        composer.updateRememberedValue(toggle);
                    }
                    // Taps on the switch go to the ToggleLambda, while taps elsewhere on the row
                    // go to ToggleRowClick.
                    Switches.toggle(booleanValue, (Function1) toggle, null, false, null, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 lands here; the layout matches kind 1, with
            // ToggleRowClick index 4 and ToggleLambda index 5.
            default: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Modifier fillWidth = BorderFactory.fillMaxWidth(Modifier.Companion, 1.0F);
                    Function1 onAction = this.onAction;
                    boolean changedInputs = composer.changed(onAction) | composer.changedInstance(this.prefs);
                    Object click = composer.rememberedValue();
                    if (changedInputs || click == ComposerKeys.EMPTY) {
                        click = new ToggleRowClick(4, this.prefs, this.updatesEnabled, this.updatesSecondary, this.suggestionsEnabled, this.notifyState, this.stateO, this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA0, this.stateB0, this.stateC0, this.stateD0, onAction);
                        composer.updateRememberedValue(click);
                    }
                    Modifier rowModifier = HashHelper.padding(ClickableFactory.clickable(fillWidth, false, null, (Function0) click, 15), 16.0F);
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignments.CENTER_VERTICALLY, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = BitmapDecoder.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, rowPolicy, FocusNode.setMeasurePolicy);
                    NodeUpdates.set(composer, rowLocals, FocusNode.setLocalMap);
                    NodeUpdates.set(composer, Integer.valueOf(rowKeyHash), FocusNode.setKeyHash);
                    NodeUpdates.commitKeyHash(composer);
                    NodeUpdates.set(composer, rowMaterialized, FocusNode.setModifier);
                    LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = BitmapDecoder.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, columnPolicy, FocusNode.setMeasurePolicy);
                    NodeUpdates.set(composer, columnLocals, FocusNode.setLocalMap);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, FocusNode.setKeyHash, composer);
                    NodeUpdates.set(composer, columnMaterialized, FocusNode.setModifier);
                    TextStyle titleStyle = SharedHelpers.getCurrentTextScale(composer).getTitleMedium();
                    TextContent.text("Recommendation suggestions", null, ColorValues.onSurface(SharedHelpers.getCurrentColors(composer)), 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002);
                    TextStyle bodyStyle = SharedHelpers.getCurrentTextScale(composer).getBodySmall();
                    TextContent.text("Occasionally suggest an app that fits what you use. At most one a day, never at night, and computed on this device — nothing is sent anywhere.", null, ColorValues.onSurfaceVariant(SharedHelpers.getCurrentColors(composer)), 0L, null, null, 0L, null, null, TextUnits.sp(17), 0, false, 0, 0, null, bodyStyle, composer, 0, 48, 129018);
                    composer.endNode();
                    boolean booleanValue = (Boolean) this.updatesEnabled.getValue();
                    boolean changedToggleInputs = composer.changed(onAction) | composer.changedInstance(this.prefs);
                    Object toggle = composer.rememberedValue();
                    if (changedToggleInputs || toggle == ComposerKeys.EMPTY) {
                        toggle = new ToggleLambda(5, this.prefs, this.updatesEnabled, this.updatesSecondary, this.suggestionsEnabled, this.notifyState, this.stateO, this.stateP, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA0, this.stateB0, this.stateC0, this.stateD0, onAction);
                        composer.updateRememberedValue(toggle);
                    }
                    Switches.toggle(booleanValue, (Function1) toggle, null, false, null, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes kind explicitly, then the same parameters in the same order as the kind-0 constructor;
     * kind is not checked, so any value other than 0 or 1 selects the default row.
     */
    public SettingsToggleSection(int kind, AppSettings prefs, MutableState updatesEnabled, MutableState updatesSecondary, MutableState suggestionsEnabled, MutableState notifyState, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, MutableState stateV, MutableState stateW, MutableState stateX, MutableState stateY, MutableState stateZ, MutableState stateA0, MutableState stateB0, MutableState stateC0, MutableState stateD0, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
        this.prefs = prefs;
        this.updatesEnabled = updatesEnabled;
        this.updatesSecondary = updatesSecondary;
        this.suggestionsEnabled = suggestionsEnabled;
        this.notifyState = notifyState;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA0 = stateA0;
        this.stateB0 = stateB0;
        this.stateC0 = stateC0;
        this.stateD0 = stateD0;
    }
}
