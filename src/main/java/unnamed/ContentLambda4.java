/*
 * Stores twelve arguments and two flag words. When invoked with a Composer, it replays them into
 * the parent ComposableLambda's fifteen-argument invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final Object p1, p2, p3, p4, p5, p6, p7, p8;
    public final Object p9, p10, p11, p12;
    public final int changed, changed1;
    public final ComposableLambda parent;

    public ContentLambda4(ComposableLambda parentLambda, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, int changed, int changed1) {
        this.parent = parentLambda;
        this.p1 = p1; this.p2 = p2; this.p3 = p3; this.p4 = p4;
        this.p5 = p5; this.p6 = p6; this.p7 = p7; this.p8 = p8;
        this.p9 = p9; this.p10 = p10; this.p11 = p11; this.p12 = p12;
        this.changed = changed; this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        // Bit 0 is set on the output of interleaveBits, not on its input, so changed = 0 yields
        // interleaveBits(0) | 1. Only the first flag word gets this bit.
        int interleave1 = SharedHelpers.interleaveBits(changed) | 1;
        int interleave2 = SharedHelpers.interleaveBits(changed1);
        this.parent.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, c, interleave1, interleave2);
        return Unit.INSTANCE;
    }
}
