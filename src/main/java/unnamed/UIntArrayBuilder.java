/*
 * Growable buffer of unsigned ints. ensureCapacity at least doubles the backing array, and
 * snapshot copies the first size values into a new boxed UIntArray.
 */
package unnamed;

import java.util.Arrays;

import kotlin.UIntArray;
import kotlin.ranges.RangesKt;

public final class UIntArrayBuilder
extends BuilderChecks {
    public int size;
    public int[] data;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        if (UIntArray.getSize_impl(this.data) < requiredCapacity) {
            int[] current = this.data;
            // The new length is max(required, 2 × current): from 4 slots, required 5 gives 8 and
            // required 20 gives 20. An empty array grows straight to the required length.
            this.data = UIntArray.constructor_impl_2(Arrays.copyOf(current, RangesKt.coerceAtLeast(requiredCapacity, UIntArray.getSize_impl(current) * 2)));
        }
    }

    @Override
    public final Object snapshot() {
        // Copies only up to size, so later writes to data do not affect the snapshot.
        return UIntArray.box_impl(UIntArray.constructor_impl_2(Arrays.copyOf(this.data, this.size)));
    }
}
