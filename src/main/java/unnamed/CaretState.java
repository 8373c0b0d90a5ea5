/*
 * Holds caret layout fields and computes which item index borders a probe's layout lines on either
 * side.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CaretState {
    /**
     * True gives the last line's index plus one, false the first line's index minus one; an empty
     * lines list throws.
     */
    public static int adjacentItemIndex(ProbeState probeState, boolean z) {
        if (z) {
            return ((LayoutLine) CollectionsKt.last(probeState.lines)).index + 1;
        }
        return ((LayoutLine) CollectionsKt.first(probeState.lines)).index - 1;
    }

    public int count;
    public TextLayout layout;
    public boolean visible;
    public int index;
    public float position;
}
