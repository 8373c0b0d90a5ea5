/*
 * State delegate exposing an observable IntRange window around an index. The window is recomputed
 * through setIndex whenever the index changes.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RangeWindowState implements StateDelegate {
    public final ParcelableMutableState rangeState;
    public int index;

    // The range starts 100 before the index's block of 30 and ends 130 after the block start.
    public RangeWindowState(int index) {
        int blockStart = index / 30 * 30;
        // For index 75 the block start is 60, so the range is 0 until 190: the lower bound 60 -
        // 100 is clamped to 0, and until excludes 190.
        IntRange range = RangesKt.until(Math.max(blockStart - 100, 0), blockStart + 130);
        this.rangeState = new ParcelableMutableState(range, NullCallbacks.STRUCTURAL_POLICY);
        this.index = index;
    }

    public final void setIndex(int index) {
        // Only a different index recomputes the range. Moving within the same block of 30 still
        // writes an equal range.
        if (index != this.index) {
            this.index = index;
            int blockStart = index / 30 * 30;
            IntRange range = RangesKt.until(Math.max(blockStart - 100, 0), blockStart + 130);
            this.rangeState.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.rangeState.getValue();
    }
}
