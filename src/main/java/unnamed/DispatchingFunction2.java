/*
 * Kotlin two-argument function that replays one of three composable calls, chosen by kind. Kind 0
 * renders a marker, kind 1 renders a painter, and any other kind renders colored text. Two generic
 * slots, target and extra, carry different types per kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchingFunction2 implements Function2 {

    /**
     * Selects the branch in invoke. The first constructor sets it from its argument, and the
     * second always sets it to 2.
     */
    public final int kind;

    /**
     * Holds a Marker for kind 0, a Painter for kind 1, and a Function0 for the text case. A
     * mismatch with kind fails with a ClassCastException in invoke.
     */
    public final Object target;

    public final CoroutineContextElement element;

    public final long packedValue;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Holds the label String for kinds 0 and 1, and the Function3 content for the text case.
     */
    public final Object extra;

    /**
     * Stores the text in extra. Callers must pass a kind whose branch expects a String there.
     */
    public DispatchingFunction2(Object target, String text, CoroutineContextElement element, long packedValue, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = text;
        this.element = element;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the second argument, which must be a non-null Integer, and then
        // ignores it. Each branch sets bit 0 of changedFlags before passing the value to
        // interleaveBits.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                int markerFlags = SharedHelpers.interleaveBits(this.changedFlags | 1);
                NavigationBar.renderMarker((Marker) this.target, (String) this.extra, this.element, this.packedValue, (Composer) obj, markerFlags, this.defaultFlags);
                break;
            case 1:
                ((Integer) obj2).intValue();
                int painterFlags = SharedHelpers.interleaveBits(this.changedFlags | 1);
                NavigationBar.renderPainter((Painter) this.target, (String) this.extra, this.element, this.packedValue, (Composer) obj, painterFlags, this.defaultFlags);
                break;
            default:
                ((Integer) obj2).intValue();
                int textFlags = SharedHelpers.interleaveBits(this.changedFlags | 1);
                CyberpunkTheme.ColoredText(this.element, (Function0) this.target, this.packedValue, (Function3) this.extra, (Composer) obj, textFlags, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind to 2, which falls to the default branch and so renders ColoredText.
     */
    public DispatchingFunction2(CoroutineContextElement element, Function0 function0, long packedValue, Function3 function3, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.element = element;
        this.target = function0;
        this.packedValue = packedValue;
        this.extra = function3;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
