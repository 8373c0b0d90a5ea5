/*
 * Imposes a minimum size on the one child it measures, converting the minimum to pixels with toPx.
 * Each intrinsic query returns the child's answer raised to that minimum. measure raises a zero
 * incoming minimum before measuring the child. A NaN minimum turns the rule off on its axis.
 */
package unnamed;

public final class SizeConstraintModifier extends ModifierNode2 implements MeasurePolicy {

    // Minimum size; NaN leaves the incoming constraints unchanged
    public float minWidth;
    public float minHeight;

    @Override
    public final int maxIntrinsicHeight(LayerCoordinator density,
            IntrinsicMeasurable measurable,
            int w) {
        // The intrinsic methods mirror measure: NaN counts as 0, and otherwise the larger of the
        // child's value and the minimum wins. For example, a child value of 20 against a 30 px
        // minimum gives 30.
        int h = measurable.maxIntrinsicHeight(w);
        int mh = Float.isNaN(this.minHeight) ? 0 : density.toPx(this.minHeight);
        return h < mh ? mh : h;
    }

    @Override
    public final int minIntrinsicWidth(LayerCoordinator density,
            IntrinsicMeasurable measurable,
            int h) {
        int w = measurable.minIntrinsicWidth(h);
        int mw = Float.isNaN(this.minWidth) ? 0 : density.toPx(this.minWidth);
        return w < mw ? mw : w;
    }

    @Override
    public final MeasureResult measure(ConfigurableFactory measure,
            IntrinsicMeasurable measurable,
            long constraints) {
        int minW = Constraints3.getMinWidth(constraints);
        // Only a zero incoming minimum is raised, so a parent's nonzero minimum wins. The result
        // is clamped to the range 0 to maxWidth: with maxWidth 100, 30 px gives 30 and 200 px
        // gives 100.
        if (!Float.isNaN(this.minWidth) && minW == 0) {
            int px = measure.toPx(this.minWidth);
            int maxW = Constraints3.getMaxWidth(constraints);
            if (px < 0) px = 0;
            if (px <= maxW) maxW = px;
            px = maxW;
            minW = px;
        }
        int maxW2 = Constraints3.getMaxWidth(constraints);
        int minH = Constraints3.getMinHeight(constraints);
        if (!Float.isNaN(this.minHeight) && minH == 0) {
            int px2 = measure.toPx(this.minHeight);
            int h = Constraints3.getMaxHeight(constraints);
            // A negative px leaves minH at 0; minH is then capped at maxHeight, as the width is.
            if (px2 >= 0) minH = px2;
            minH = minH <= h ? minH : h;
        }
        int maxH = Constraints3.getMaxHeight(constraints);

        // The maximums pass through unchanged, so the raised minimum never exceeds what the parent
        // allows.
        Placeable placeable = measurable.measure(ConstraintFactory.create(minW, maxW2, minH, maxH));

        return ConfigurableFactory.createDefault(measure, placeable.width, placeable.height,
                new PlaceLambda(placeable, 15));
    }

    @Override
    public final int maxIntrinsicWidth(LayerCoordinator density,
            IntrinsicMeasurable measurable,
            int h) {
        int w = measurable.maxIntrinsicWidth(h);
        int mw = Float.isNaN(this.minWidth) ? 0 : density.toPx(this.minWidth);
        return w < mw ? mw : w;
    }

    @Override
    public final int minIntrinsicHeight(LayerCoordinator density,
            IntrinsicMeasurable measurable,
            int w) {
        int h = measurable.minIntrinsicHeight(w);
        int mh = Float.isNaN(this.minHeight) ? 0 : density.toPx(this.minHeight);
        return h < mh ? mh : h;
    }
}
