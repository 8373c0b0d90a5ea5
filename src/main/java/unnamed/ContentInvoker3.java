/*
 * Stores a ComposableContent together with eighteen arguments and two flag words, so that compose
 * can be called later through the two-argument Function2 shape of composer and changed value.
 * invoke unboxes the incoming changed value but never uses it. It recomputes both flag words from
 * the stored ones on each call and forwards all eighteen arguments to compose in constructor
 * order, followed by the composer and the two derived words.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker3 implements Function2 {
    /**
     * Receives every stored argument on each invoke; this class adds no behaviour of its own
     * around the call.
     */
    public final ComposableContent content;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final Object arg10;
    public final Object arg11;
    public final Object arg12;
    public final Object arg13;
    public final Object arg14;
    public final Object arg15;
    public final Object arg16;
    public final Object arg17;
    public final Object arg18;
    /**
     * Both words are kept untransformed; invoke passes them through interleaveBits every time it
     * runs, so the same stored values give the same forwarded words.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContentInvoker3(ComposableContent content, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, Object arg17, Object arg18, int changedFlags, int defaultFlags) {
        this.content = content;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg12 = arg12;
        this.arg13 = arg13;
        this.arg14 = arg14;
        this.arg15 = arg15;
        this.arg16 = arg16;
        this.arg17 = arg17;
        this.arg18 = arg18;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // A composerArg that is not a Composer fails here with ClassCastException, before anything
        // is computed.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is ORed in after the transform, so the forwarded changed word always has its
        // lowest bit set; for example, a transformed value of 4 is sent as 5.
        int changedBits = SharedHelpers.interleaveBits(this.changedFlags) | 1;
        // defaultFlags gets the same transform as changedFlags but no extra bit.
        int defaultBits = SharedHelpers.interleaveBits(this.defaultFlags);
        this.content.compose(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, this.arg14, this.arg15, this.arg16, this.arg17, this.arg18, composer, changedBits, defaultBits);
        // Function2 needs an object result, so Unit is returned; the only effect of the call is
        // compose.
        return Unit.INSTANCE;
    }
}
