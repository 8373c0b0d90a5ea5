/*
 * Implements a two-mode composable lambda. Kind 0 emits a selectable, full-width column layout
 * node and runs the supplied content inside it. Kind 1 forwards its captured values to
 * ControlStyle.render. Each constructor fixes kind and fills the shared Object fields, and invoke
 * casts those fields back according to kind, so what each field holds depends on which constructor
 * ran. invoke receives the Composer and an Integer of changed flags, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlock implements Function2 {
    /**
     * Selects the branch in invoke. It is 0 from the Modifier constructor and 1 from the
     * ControlStyle constructor; any non-zero value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final boolean selected;
    public final Object state;
    public final boolean enabled;
    public final Object argument;
    public final Object content;

    /**
     * The changed argument is not stored, because the kind 1 branch derives its own flags inside
     * invoke.
     */
    public ComposeBlock(ControlStyle target, boolean selected, boolean enabled, EventBus state, ControlParams argument, Shape2 content, int changed) {
        this.kind = 1;
        this.target = target;
        this.selected = selected;
        this.enabled = enabled;
        this.state = state;
        this.argument = argument;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Object content = this.content;
        Object argument = this.argument;
        Object state = this.state;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Modifier baseModifier = (Modifier) target;
                ClickIndication indication = (ClickIndication) state;
                Function0 onAction = (Function0) argument;
                ComposableContent body = (ComposableContent) content;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Bit 0 of changed, and whether the low two bits differ from 2, go to
                // shouldCompose; on false, skipGroup keeps the previous output without re-running
                // the body.
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    SemanticsRole role = new SemanticsRole(4);
                    // The selectable modifier adds the selected state, indication, enabled flag,
                    // role and click action to the base modifier; fillMaxWidth with 1.0f then
                    // spans the whole available width.
                    Modifier m = SizeModifiers.fillMaxWidth(SelectableModifiers.selectable(baseModifier, this.selected, null, indication, this.enabled, role, onAction), 1.0f);
                    HorizontalBias horizontalBias = ControlStyle.CENTER;
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, horizontalBias, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    StateReader localState = composer.localMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer, m);
                    UiNodeFactory.COMPANION.getClass();
                    // startNode, then createNode on first insertion or useNode on recomposition,
                    // must come before the setter calls below, and endGroup(true) must close the
                    // node after the content runs.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and materialized modifier are
                    // written into the node, so the column measures with TOP arrangement and
                    // CENTER horizontal bias.
                    NodeUpdater.set(composer, columnMeasurePolicy, NodeSetters.MEASURE_POLICY);
                    NodeUpdater.set(composer, localState, NodeSetters.LOCALS);
                    NodeUpdater.set(composer, keyHash, NodeSetters.KEY_HASH);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(composer, modifier, NodeSetters.MODIFIER);
                    Integer integer = 6;
                    // The content runs with ColumnScope as its receiver, inside the node opened
                    // above.
                    body.invoke(ColumnScope.INSTANCE, composer, integer);
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The kind 1 branch only casts the stored values back to their constructor types
                // and delegates the drawing.
                ControlStyle style = (ControlStyle) target;
                EventBus eventBus = (EventBus) state;
                ControlParams params = (ControlParams) argument;
                Shape2 shape = (Shape2) content;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The incoming flags are only null-checked; the flags passed to render come from
                // ChangedFlags.update on a fixed constant.
                int changedFlags = ChangedFlags.update(114822145);
                style.render(this.selected, this.enabled, eventBus, params, shape, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 0. It stores the indication in state, the click action in argument and the
     * column body in content.
     */
    public ComposeBlock(Modifier target, boolean selected, DefaultIndication state, boolean enabled, Function0 argument, ComposableContent content) {
        this.kind = 0;
        this.target = target;
        this.selected = selected;
        this.state = state;
        this.enabled = enabled;
        this.argument = argument;
        this.content = content;
    }
}
