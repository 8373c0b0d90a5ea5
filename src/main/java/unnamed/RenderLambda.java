/*
 * Captures the arguments of ComposeHelpers.render so the call can be replayed as a Function2 of
 * composer and changed value. invoke discards the incoming changed value. It ORs bit 0 into the
 * stored flags, passes the result through interleaveBits, and forwards the captured fields in
 * constructor order, with the composer placed just before the flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda renderer
public final class RenderLambda implements Function2 {
    public final Function2 content;
    public final Function0 contentProvider;
    public final CoroutineContextElement state;
    public final Function2 onAction;
    public final Function2 onChange;
    public final boolean enabled;
    public final ControlStyle style;
    public final NodeConfig modifier;
    public final int changedFlags;

    public RenderLambda(Function2 content, Function0 contentProvider, CoroutineContextElement state, Function2 onAction, Function2 onChange, boolean enabled, ControlStyle style, NodeConfig modifier, int changedFlags) {
        this.content = content;
        this.contentProvider = contentProvider;
        this.state = state;
        this.onAction = onAction;
        this.onChange = onChange;
        this.enabled = enabled;
        this.style = style;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Fails with ClassCastException if composerArg is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is set before the transform, not after it, so the forwarded word is whatever
        // interleaveBits makes of the ORed value; for example, stored flags of 4 are transformed
        // as 5.
        int interleavedFlags = SharedHelpers.interleaveBits(this.changedFlags | 1);
        ComposeHelpers.render(this.content, this.contentProvider, this.state, this.onAction, this.onChange, this.enabled, this.style, this.modifier, composer, interleavedFlags);
        return Unit.INSTANCE;
    }
}
