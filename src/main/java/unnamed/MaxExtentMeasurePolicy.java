/*
 * Measures every child against one adjusted copy of the incoming constraints, then sizes the
 * layout to the widest child's width and the tallest child's height, which may come from different
 * children. Placement goes to a MaxExtentPlacement that receives the owner, the chosen width, the
 * measured children and the two shared state objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MaxExtentMeasurePolicy implements MeasurePolicy2 {
    public final DrawerStateHolder owner;
    public final MutableState visibleState;
    public final FloatValueBridge scrollState;

    public MaxExtentMeasurePolicy(DrawerStateHolder owner, MutableState visibleState, FloatValueBridge scrollState) {
        this.owner = owner;
        this.visibleState = visibleState;
        this.scrollState = scrollState;
    }

    @Override
    public final MeasureResult measure(ConfigurableFactory scope, List measurables, long constraints) {
        long childConstraints = ConstraintsHelper.copy(constraints, 0, 0, 0, 0, 10);
        // Sized to the child count so the list never grows; index i holds the result for
        // measurables.get(i).
        ArrayList placeables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            placeables.add(((MeasurableItem) measurables.get(i)).measure(childConstraints));
        }
        // the layout takes the widest and the tallest child
        Integer maxWidth = null;
        // With no children both maxima stay null and the layout falls back to 0 by 0.
        if (!placeables.isEmpty()) {
            maxWidth = ((PlaceableItem) placeables.get(0)).width;
            int lastIndex = CollectionsKt.getLastIndex(placeables);
            for (int i = 1; i <= lastIndex; i++) {
                Integer width = ((PlaceableItem) placeables.get(i)).width;
                // Strict comparison keeps the first of equal widths; for widths 30, 50, 40 the
                // loop ends with 50.
                if (width.compareTo(maxWidth) > 0) {
                    maxWidth = width;
                }
            }
        }
        int width = maxWidth != null ? maxWidth : 0;
        Integer maxHeight = null;
        if (!placeables.isEmpty()) {
            maxHeight = ((PlaceableItem) placeables.get(0)).height;
            int lastIndex = CollectionsKt.getLastIndex(placeables);
            for (int i = 1; i <= lastIndex; i++) {
                Integer height = ((PlaceableItem) placeables.get(i)).height;
                if (height.compareTo(maxHeight) > 0) {
                    maxHeight = height;
                }
            }
        }
        // Height falls back to 0 the same way width does, but only the width is also handed to the
        // placement.
        return ConfigurableFactory.layout(scope, width, maxHeight != null ? maxHeight.intValue() : 0,
                new MaxExtentPlacement(this.owner, width, placeables, this.visibleState, this.scrollState));
    }
}
