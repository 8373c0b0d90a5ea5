/*
 * Returns one of three values from a list state, chosen by mode: whether the list is near its end,
 * its total item count, or the probe's count.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SwitchResultProvider implements Function0 {
    public final int mode;
    public final Callback3 listState;

    public SwitchResultProvider(Callback3 callback3, int i) {
        this.mode = i;
        this.listState = callback3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Callback3 callback3 = this.listState;
        switch (i) {
            case 0:
                // True when the last visible item is within 6 of the end
                LineRef lineRef = (LineRef) CollectionsKt.lastOrNull(callback3.getLayoutInfo().visibleItems);
                int i2 = lineRef != null ? ((LineEntry) lineRef).index : 0;
                int i3 = callback3.getLayoutInfo().totalItemsCount;
                // Example: with 20 items, last visible index 14 gives 14 <= 14, so true; index 13
                // gives false. No visible items counts as index 0, and an empty list always gives
                // false.
                if (i3 > 0) {
                    return i3 + (-6) <= i2;
                }
                return false;
            case 1:
                return Integer.valueOf(callback3.getLayoutInfo().totalItemsCount);
            default:
                return ((ProbeState) callback3.probe.getValue()).count;
        }
    }
}
