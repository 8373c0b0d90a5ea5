/*
 * Two composable bodies, chosen by type. Type 0 comes from the content-first constructor: it takes
 * a modifier, reads the current color from LocalColor, and returns the modifier with a remembered
 * ColorFunction applied. Type 1 comes from the animated-first constructor and runs in a column
 * scope. When animated it emits a bordered, padded layout node with a placeholder list; otherwise
 * it remembers a ContentEffect, launches it as a keyed coroutine and emits a background spacer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda3
implements Function3 {
    /**
     * 0 or 1, fixed by which constructor ran; it picks the branch in invoke.
     */
    public final int type;
    public final Function0 content;
    public final boolean animated;

    public ContentLambda3(Function0 content, boolean animated) {
        this.type = 0;
        this.content = content;
        this.animated = animated;
    }

    public ContentLambda3(boolean animated, Function0 content) {
        this.type = 1;
        this.animated = animated;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int type = this.type;
        // Sentinel that rememberedValue returns while the slot has not been filled yet.
        EmptyKey emptyKey = ComposerKeys.DEFAULT;
        Function0 content = this.content;
        boolean animated = this.animated;
        switch (type) {
            case 0: {
                UiModifier modifier = (UiModifier)receiver;
                UiComposer composer = (UiComposer)composerArg;
                ((Integer)changedArg).getClass();
                composer.startReplaceableGroup(-196777734);
                long color = ((ColorHolder)composer.consume(LocalColor.Key)).value;
                boolean colorChanged = composer.changed(color);
                boolean contentChanged = composer.changed(content);
                boolean animatedChanged = composer.changed(animated);
                Object remembered = composer.rememberedValue();
                // The non-short-circuit | makes all three changed calls run on every pass, so the
                // composer reads the same slots each time. The ColorFunction is rebuilt when any
                // input changed or nothing was remembered yet.
                if (animatedChanged | (colorChanged | contentChanged) || remembered == emptyKey) {
                    remembered = new ColorFunction(color, content, animated);
                    composer.updateRememberedValue(remembered);
                }
                UiModifier result = Palette.applyColorChange(modifier, (Function1)remembered);
                // Closes the replaceable group opened above before returning, so the group
                // structure stays balanced.
                composer.endGroup(false);
                return result;
            }
        }
        ColumnScope2 columnScope = (ColumnScope2)receiver;
        UiComposer composer = (UiComposer)composerArg;
        int changed = (Integer)changedArg;
        columnScope.getClass();
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear, for
        // example 16. When shouldExecute returns false, the whole body is skipped with
        // skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Colors colors = Colors.Empty;
            if (animated) {
                composer.startReplaceableGroup(-1492797912);
                UiModifier modifier = SpacingUtils.padded(BorderFactory.border(colors, 1.0f), 16.0f);
                MeasurePolicy2 measurePolicy = LayoutHelper.measurePolicy(NullCallbacks.Content, false);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                StateReader localScope = composer.currentCompositionLocalScope();
                UiModifier materialized = BitmapDecoder.materialize(composer, modifier);
                ComposeRuntime.Instance.getClass();
                // Opens the layout node: a new node is created while the composer is inserting,
                // otherwise the existing one is reused. The Updater.set calls below apply to this
                // node and must stay before endGroup(true).
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(FocusNode.Constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, measurePolicy, NullProviders.SetMeasurePolicy);
                Updater.set(composer, localScope, NullProviders.SetLocalScope);
                Updater.set(composer, keyHash, NullProviders.SetCompositeKeyHash);
                Updater.reconcile(composer);
                Updater.set(composer, materialized, NullProviders.SetModifier);
                NumberFormatter.PlaceholderList(3, 6, composer, null);
                // endGroup(true) closes the node and endGroup(false) closes the replaceable group,
                // in that order.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1492505644);
                Unit unit = Unit.INSTANCE;
                boolean contentChanged = composer.changed(content);
                Object remembered = composer.rememberedValue();
                // The effect is recreated only when content changes; the Unit key passed below
                // stays constant.
                if (contentChanged || remembered == emptyKey) {
                    remembered = new ContentEffect(content, null);
                    composer.updateRememberedValue(remembered);
                }
                EffectRunner.rememberCoroutineLambda(composer, unit, (Function2)remembered);
                NodeCoordinator.spacer(composer, BorderFactory.background(colors, 110.0f));
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
