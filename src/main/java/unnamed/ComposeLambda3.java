/*
 * Bundles several four-argument callbacks into one Function4, chosen by an integer variant fixed
 * at construction. Variants 0 to 5 are composable cell renderers that take a tab item, a cell
 * value, a UiComposer and a change-flags integer: they null-check the first two, ask the composer
 * whether to run, and otherwise skip to the end of the group. Variant 0 emits a node holding a
 * tinted icon, variant 1 draws a rounded placeholder box, and variants 2 to 5 draw nothing. Any
 * other variant builds a TextClassifierHelper from its four arguments.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ComposeLambda3 implements Function4 {
    /**
     * Selects which branch of invoke runs; every value other than 0 to 5 falls to the factory
     * branch.
     */
    public final int variant;

    public ComposeLambda3(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                TabItem tabItem = (TabItem) obj;
                CellData cellData = (CellData) obj2;
                UiComposer composer = (UiComposer) obj3;
                int intValue = (Integer) obj4;
                // getClass on each argument throws NullPointerException for null input before the
                // composer is touched.
                tabItem.getClass();
                cellData.getClass();
                // When neither bit 2 nor bit 4 of the flags is set, the caller gave no change
                // information for the tab item, so the composer is asked: 4 means changed, 2 means
                // unchanged. For example flags 0 with an unchanged item become 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(tabItem) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 0x83 equal exactly
                // 0x82; with flags 2 from above it is true, with 0x82 it is false. Whether the
                // body runs is left to shouldExecute.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x83) != 130)) {
                    UiModifier itemModifier = tabItem.scope.modifier();
                    LayoutPolicy policy = BoxPolicies.policyFor(NullCallbacks.topStart, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    StateReader locals = composer.currentLocals();
                    UiModifier materialized = BitmapDecoder.materialize(composer, itemModifier);
                    UiNode.Companion.getClass();
                    composer.startNode();
                    // While the composer is inserting, a new node is created from the FocusNode
                    // factory; on recomposition the existing node is reused and the setters below
                    // update it in place.
                    if (composer.inserting) {
                        composer.createNode(FocusNode.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, policy, NullProviders.setMeasurePolicy);
                    NodeUpdater.set(composer, locals, NullProviders.setLocals);
                    NodeUpdater.set(composer, keyHash, NullProviders.setKeyHash);
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(composer, materialized, NullProviders.setModifier);
                    IconPainter painter = ResourcePainters.painterFor(Drawables.ic_android_logo, composer);
                    // The icon tint is the theme's muted color with alpha set to 0.45, read from
                    // the theme values provided through the composer.
                    long tint = Color2.copyWithAlpha(0.45f, ((MaterialThemeValues) composer.consume(AppColors.localThemeValues)).colorScheme.mutedColor);
                    UiModifier iconModifier = HashHelper.padding(BorderFactory.empty, 6.0f);
                    NavigationBar.icon(painter, null, iconModifier, tint, composer, 440, 0);
                    // endNode closes the node opened by startNode; the two calls must stay paired
                    // on the path that reaches startNode.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TabItem tabItem = (TabItem) obj;
                CellState cellState = (CellState) obj2;
                UiComposer composer = (UiComposer) obj3;
                int intValue = (Integer) obj4;
                tabItem.getClass();
                cellState.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(tabItem) ? 4 : 2;
                    
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 0x83) != 130)) {
                    // Fills the cell's scope modifier with a placeholder box whose corners are
                    // rounded by 12.
                    AppStoreComposables.RoundedPlaceholderBox(tabItem.scope.modifier(), CornerSizes.rounded(12f), composer, 0, 0);
                    
                }
                else {
                    composer.skipToGroupEnd();
                    
                }

                return Unit.INSTANCE;
            }
            case 2: {
                TabItem tabItem = (TabItem) obj;
                CellState cellState = (CellState) obj2;
                UiComposer composer = (UiComposer) obj3;
                int intValue = (Integer) obj4;
                tabItem.getClass();
                cellState.getClass();
                // Variants 2 to 5 only test the mask 0x81 against 0x80 and emit nothing, so a run
                // leaves the group empty.
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x81) != 0x80)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TabItem tabItem = (TabItem) obj;
                CellData cellData = (CellData) obj2;
                UiComposer composer = (UiComposer) obj3;
                int intValue = (Integer) obj4;
                tabItem.getClass();
                cellData.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x81) != 0x80)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TabItem tabItem = (TabItem) obj;
                CellState cellState = (CellState) obj2;
                UiComposer composer = (UiComposer) obj3;
                int intValue = (Integer) obj4;
                tabItem.getClass();
                cellState.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x81) != 0x80)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TabItem tabItem = (TabItem) obj;
                CellData cellData = (CellData) obj2;
                UiComposer composer = (UiComposer) obj3;
                int intValue = (Integer) obj4;
                tabItem.getClass();
                cellData.getClass();
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x81) != 0x80)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Context context = (Context) obj2;
                SettingsStore2 settingsStore = (SettingsStore2) obj3;
                HashContextController2 hashContext = (HashContextController2) obj4;
                // The four arguments are taken as a coroutine context, an Android context, a
                // settings store and a hash-context controller, in that order; other types fail
                // the casts with ClassCastException.
                return new TextClassifierHelper(coroutineContext, context, settingsStore, hashContext);
            }
        }
    }
}
