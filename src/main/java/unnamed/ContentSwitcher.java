/*
 * Composable content lambda that emits one layout node measured by a FieldMeasurePolicy built from
 * the stored fields, then draws selection handles and, in cursor mode, a cursor handle. invoke
 * receives the composer and a changed bitmask. When shouldExecute allows skipping, it jumps to the
 * group end; otherwise it creates or reuses the node and sets its policy, locals, key hash and
 * modifier. Handle visibility depends on the view model's handle state, whether its layout info is
 * attached, and the visible flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContentSwitcher implements Function2 {
    public final ContinuationHolder2 state;
    public final CancellableContinuation2 viewModel;
    public final boolean visible;
    public final ListStateHolder listState;
    public final CoroutineScope scope;
    public final Function1 onAction;
    public final ActionSet theme;
    public final StateStore header;
    public final ComposeDensity actions;
    public final AppCatalogRepository colors;
    public final int index;

    public ContentSwitcher(ContinuationHolder2 continuationHolder2, CancellableContinuation2 cancellableContinuation2, boolean z, ListStateHolder listStateHolder, CoroutineScope coroutineScope, Function1 function1, ActionSet actionSet, StateStore stateStore, ComposeDensity composeDensity, AppCatalogRepository appCatalogRepository, int i) {
        this.state = continuationHolder2;
        this.viewModel = cancellableContinuation2;
        this.visible = z;
        this.listState = listStateHolder;
        this.scope = coroutineScope;
        this.onAction = function1;
        this.theme = actionSet;
        this.header = stateStore;
        this.actions = composeDensity;
        this.colors = appCatalogRepository;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        boolean z = false;
        // The low bit of the mask and whether the two low bits differ from 2 go to shouldExecute;
        // e.g. intValue 2 passes 0 and false, intValue 3 passes 1 and true, and a false result
        // skips the whole body.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            FieldMeasurePolicy measurePolicy = new FieldMeasurePolicy(this.viewModel, this.state, this.listState, this.scope, this.onAction, this.theme, this.header, this.actions, this.colors, this.index);
            // Hash of the current composition position, stored on the node below as its key hash.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            StateReader localMap = composer.currentLocalMap();
            UiModifier modifier = BitmapDecoder.materializeModifier(composer, EmptyModifier.Empty);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            // On first insertion a new node comes from FocusNode.nodeFactory; on recomposition the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(FocusNode.nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals and key hash are applied before finishUpdate, and the
            // modifier only after it.
            NodeUpdater.set(composer, measurePolicy, NullProviders.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NullProviders.setLocalMap);
            NodeUpdater.set(composer, hashCode, NullProviders.setKeyHash);
            NodeUpdater.finishUpdate(composer);
            NodeUpdater.set(composer, modifier, NullProviders.setModifier);
            // Closes the reusable node group opened by startReusableNode.
            composer.endGroup(true);
            ContinuationHolder2 continuationHolder2 = this.state;
            HandleState handleState = this.viewModel.getHandleState();
            HandleState none = HandleState.None;
            // Selection handles show only when handle state is not None, layout info exists and is
            // attached, and visible is true; if any check fails z keeps its false default.
            if (handleState != none && this.viewModel.getLayoutInfo() != null) {
                LayoutNodeInfo c = this.viewModel.getLayoutInfo();
                c.getClass();
                z = c.isAttached() && this.visible;
            }
            BitmapDecoder.selectionHandles(continuationHolder2, z, composer, 0);
            // Separate replace groups with distinct keys keep the cursor and no-cursor branches as
            // different composition groups, so switching state replaces the content rather than
            // reusing it.
            if (this.viewModel.getHandleState() == HandleState.Cursor && this.visible) {
                composer.startReplaceGroup(-713740662);
                BitmapDecoder.cursorHandle(this.state, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-713663782);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
