/*
 * Builds a ColumnItem for the item at an index in a vertical list. The first time an index is
 * seen, that item's children are measured against the given constraints and the placeables are
 * stored in intValueMap; later calls reuse the stored list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ColumnLayoutFactory {
    public static final ColumnItem buildColumnItem(MeasureProvider measurePolicy, int index, long constraints, LazyItemsWrapper lazyItemsWrapper, long offset, Alignment alignment, LayoutDirection layoutDirection, int lane, IntValueMap intValueMap) {
        Orientation orientation = Orientation.Vertical;
        Object itemAt = lazyItemsWrapper.itemAt(index);
        Object cached = intValueMap.get(index);
        List placeables = (List) cached;
        // Measure the item's children only once and cache the result per index
        if (placeables == null) {
            List<IntrinsicMeasurable> measurables = measurePolicy.getMeasurables(index);
            int size = measurables.size();
            ArrayList measured = new ArrayList(size);
            for (int k = 0; k < size; k++) {
                measured.add(measurables.get(k).measure(constraints));
            }
            intValueMap.put(index, measured);
            placeables = measured;
        }
        return new ColumnItem(index, lane, placeables, offset, itemAt, alignment, layoutDirection);
    }
}
