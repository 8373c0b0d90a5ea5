/*
 * Composable row for a search panel. It picks a status label from the current SearchStatus, then
 * lays out two equal-weight buttons of height 50 in a full-width row with a SpacedArrangement of 8
 * and vertical centering. When showBanner is set, both buttons are CyberpunkTheme glass surfaces;
 * otherwise they are a filled and an outlined button. The first runs a remembered
 * MultiActionCallable built from onRetry, onRefresh and the load state, and is enabled only in
 * IDLE or FOUND. The second calls onDismiss and is enabled unless dimmed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SearchResultContent implements Function3 {
    public final NavItem model;
    public final int resultCount;
    public final ObservableValue loadState;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final boolean showBanner;
    public final boolean dimmed;
    public final Function0 onDismiss;

    public SearchResultContent(NavItem navItem, int i, ObservableValue observableValue, Function0 function0, Function0 function02, boolean z, boolean z2, Function0 function03) {
        this.model = navItem;
        this.resultCount = i;
        this.loadState = observableValue;
        this.onRetry = function0;
        this.onRefresh = function02;
        this.showBanner = z;
        this.dimmed = z2;
        this.onDismiss = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope2 columnScope2 = (ColumnScope2) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        columnScope2.getClass();
        // Same skip check as other composable lambdas here, but on bits 0 and 4 of the mask: e.g.
        // intValue 16 passes 0 and false, so the body may be skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ObservableValue mutableState = this.loadState;
            String string;
            // Label chosen by ordinal: 0 idle, 1 busy, 2 found with the count appended, 3 done;
            // e.g. ordinal 2 with resultCount 12 gives the found text followed by " (12)".
            switch (((SearchStatus) mutableState.getValue()).ordinal()) {
                case 0:
                    string = this.model.getIdleText();
                    break;
                case 1:
                    string = this.model.getBusyText();
                    break;
                case 2:
                    string = this.model.getFoundText() + " (" + this.resultCount + ")";
                    break;
                case 3:
                    string = this.model.getDoneText();
                    break;
                default:
                    // Any ordinal beyond 3 goes to throwNoWhenBranch.
                    AssertionHelper.throwNoWhenBranch();
                    return null;
            }
            String str = string;
            // The primary button is enabled only in IDLE or FOUND; the state is read from the
            // observable each time.
            boolean z = ((SearchStatus) mutableState.getValue()) == SearchStatus.IDLE || ((SearchStatus) mutableState.getValue()) == SearchStatus.FOUND;
            // Non-short-circuit | makes every changed() call run, so each input's slot is always
            // consumed; the callback is rebuilt when any input changed or nothing was remembered
            // yet.
            boolean f = composer.changed(mutableState) | composer.changed(this.onRetry) | composer.changed(this.onRefresh);
            Object remembered = composer.rememberedValue();
            if (f || remembered == TyDefaults.DEFAULT) {
                remembered = new MultiActionCallable(this.onRetry, this.onRefresh, mutableState, 1);
                composer.updateRememberedValue(remembered);
            }
            // The same remembered callback serves the primary button in both branches.
            Function0 function0 = (Function0) remembered;
            UiModifier rowModifier = BorderFactory.fillMaxWidth(EmptyModifier.Empty, 1.0f);
            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new AssertionHelper(13)), NullCallbacks.verticalCenter, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            StateReader localMap = composer.currentLocalMap();
            UiModifier modifier = BitmapDecoder.materializeModifier(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            // Creates the row node on first insertion or reuses it, then applies policy, locals,
            // key hash and modifier in the same order as other nodes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(FocusNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, NullProviders.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NullProviders.setLocalMap);
            NodeUpdater.set(composer, hashCode, NullProviders.setKeyHash);
            NodeUpdater.finishUpdate(composer);
            NodeUpdater.set(composer, modifier, NullProviders.setModifier);
            // Both branches give each button weight 1 and height 50, so the two share the row
            // width equally.
            if (this.showBanner) {
                composer.startReplaceGroup(-1634749469);
                CyberpunkTheme.GlassSurface(function0, BorderFactory.height(RowWeights.weight(1.0f), 50.0f), z, null, new EdgePadding(8.0f, 14.0f, 8.0f, 14.0f), ComposeRuntime.composableLambda(-529130637, new StatusButtonLabel(str, mutableState, 0), composer), composer, 221184, 8);
                // The second surface is enabled only when not dimmed; its label content takes the
                // dimmed flag and the model.
                CyberpunkTheme.GlassSurface(this.onDismiss, BorderFactory.height(RowWeights.weight(1.0f), 50.0f), !this.dimmed, null, new EdgePadding(8.0f, 14.0f, 8.0f, 14.0f), ComposeRuntime.composableLambda(1935730716, new ToggleButtonLabel(this.dimmed, this.model, 1), composer), composer, 221184, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1632540967);
                UiModifier buttonModifier = BorderFactory.height(RowWeights.weight(1.0f), 50.0f);
                // The fallback branch takes shape and colors from the current theme; the fourth
                // color passed to ButtonStyles.colors is onSurface at 0.38 alpha.
                CornerShape shape = SharedHelpers.getCurrentShapes(composer).defaultShape;
                EdgePadding padding = PaddingFactory.symmetric(8.0f, 2);
                EdgePadding defaultPadding = ButtonStyles.defaultPadding;
                SurfaceKt6.filledButton(function0, buttonModifier, z, shape, ButtonStyles.colors(SharedHelpers.getCurrentColors(composer).primary, SharedHelpers.getCurrentColors(composer).onPrimary, SharedHelpers.getCurrentColors(composer).surfaceVariant, Color2.withAlpha(0.38f, SharedHelpers.getCurrentColors(composer).onSurface), composer, 0), null, null, padding, ComposeRuntime.composableLambda(-2098398480, new StatusButtonLabel(str, mutableState, 1), composer), composer, 817889280, 352);
                // The outlined button mirrors the second glass surface: onDismiss as action,
                // enabled unless dimmed.
                SurfaceKt6.outlinedButton(this.onDismiss, BorderFactory.height(RowWeights.weight(1.0f), 50.0f), !this.dimmed, SharedHelpers.getCurrentShapes(composer).defaultShape, null, null, PaddingFactory.symmetric(8.0f, 2), ComposeRuntime.composableLambda(-728862418, new ToggleButtonLabel(this.dimmed, this.model, 2), composer), composer, 817889280, 368);
                composer.endGroup(false);
            }
            // Closes the row node group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
