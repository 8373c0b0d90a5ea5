/*
 * Two-argument composable lambda that captures every argument of a BorderModifiers.drawText call
 * and replays them against whichever composer it is invoked with. The incoming change flags are
 * not used. Instead, the flags handed to drawText are derived from the captured changedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final String title;
    public final UiModifier modifier;
    public final ItemKey colors;
    public final Function1 onClick;
    public final int paddingFlags;
    public final boolean enabled;
    public final int size;
    public final int color;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker(String title, UiModifier modifier, ItemKey colors, Function1 onClick, int paddingFlags, boolean enabled, int size, int color, int changedFlags, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.paddingFlags = paddingFlags;
        this.enabled = enabled;
        this.size = size;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit of the captured flags is set before SharedHelpers.interleaveBits produces
        // the value drawText receives.
        int interleavedChanged = SharedHelpers.interleaveBits(this.changedFlags | 1);
        BorderModifiers.drawText(this.title, this.modifier, this.colors, this.onClick, this.paddingFlags, this.enabled, this.size, this.color, composer, interleavedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
