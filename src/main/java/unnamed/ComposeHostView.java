/*
 * A view that hosts a composition and renders whatever composable function its mutable content
 * state holds, starting from a default value. A public flag that callers set decides whether the
 * composition is created when the view is attached.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ComposeHostView
extends AttachedView {
    public boolean shouldCreateComposition;
    public final MutableValue content = StateFactory.mutableStateOf(AnimationKeys.defaultContent);

    public ComposeHostView(Context context) {
        super(context);
    }

    @Override
    public final void renderContent(int changed, Composer composer) {
        composer.startRestartGroup(576708319);
        // Bit 4 marks this instance as changed and bit 2 as unchanged, merged with the caller's
        // bits. For example, changed = 0 on an unchanged instance gives dirty = 2, so the body may
        // be skipped.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ((Function2) content.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block lets the scope recompose this group later with the same changed
            // bits.
            scope.block = new RestartLambda(changed, 21, this);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }
}
