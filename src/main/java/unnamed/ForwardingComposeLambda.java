package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose lambda that forwards its stored arguments unchanged to
 * ProgressIndicators.LinearWavyProgressIndicator.
 */
public final class ForwardingComposeLambda implements Function2 {
    public final CoroutineContextElement colorScheme;
    public final long containerColor;
    public final long contentColor;
    public final StrokeStyle startBrush;
    public final StrokeStyle endBrush;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final float bottomPadding;

    /**
     * The trailing int is accepted but never stored.
     */
    public ForwardingComposeLambda(CoroutineContextElement coroutineContextElement, long j, long j2, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, float f, float f2, float f3, float f4, int i) {
        this.colorScheme = coroutineContextElement;
        this.containerColor = j;
        this.contentColor = j2;
        this.startBrush = strokeStyle;
        this.endBrush = strokeStyle2;
        this.startPadding = f;
        this.endPadding = f2;
        this.topPadding = f3;
        this.bottomPadding = f4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = 1;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed flags are ignored; the call always gets flags derived from the
        // constant 1.
        int i2 = SharedHelpers.interleaveBits(i);
        ProgressIndicators.LinearWavyProgressIndicator(this.colorScheme, this.containerColor, this.contentColor, this.startBrush, this.endBrush, this.startPadding, this.endPadding, this.topPadding, this.bottomPadding, composer, i2);
        return Unit.INSTANCE;
    }
}
