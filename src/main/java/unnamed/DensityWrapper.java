/*
 * Adapts a density scope into a measure scope. Every unit conversion and density query is
 * forwarded to the wrapped IntrinsicMeasureScope, the layout direction is fixed at construction,
 * and create builds a SizedLayout after validating its size.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DensityWrapper implements ConfigurableFactory, IntrinsicMeasureScope {
    public final IntrinsicMeasureScope density;
    /**
     * Returned by getLayoutDirection in place of the wrapped scope's direction, which this class
     * never consults.
     */
    public final LayoutDirection layoutDirection;

    public DensityWrapper(IntrinsicMeasureScope intrinsicMeasureScope, LayoutDirection layoutDirection) {
        this.density = intrinsicMeasureScope;
        this.layoutDirection = layoutDirection;
    }

    /**
     * Forwarded unchanged, as are the other conversions below; only the layout direction differs
     * from the wrapped scope.
     */
    @Override // unnamed.IntrinsicMeasureScope
    public final float toDp(float f) {
        return this.density.toDp(f);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final float toDp(int i) {
        return this.density.toDp(i);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final float toPx(float f) {
        return this.density.toPx(f);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final int roundToPx(long j) {
        return this.density.roundToPx(j);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final float toPx(long j) {
        return this.density.toPx(j);
    }

    /**
     * Negative width or height is clamped to 0 first, so only oversized values fail: the mask
     * keeps the top eight bits of an int, leaving the low 24 bits for sizes up to 16777215.
     * Example: width -5 becomes 0 and passes, while width 16777216 has bit 24 set, so the mask
     * result is nonzero and the error message is passed to ThrowHelpers.throwIllegalState.
     */
    @Override // unnamed.ConfigurableFactory
    public final MeasureResult create(int i, int i2, Map map, Function1 function1, Function1 function12) {
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        if ((i & (-16777216)) != 0 || (i2 & (-16777216)) != 0) {
            ThrowHelpers.throwIllegalState("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SizedLayout(i, i2, map, function1);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final long toDpSize(long j) {
        return this.density.toDpSize(j);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final float toDp(long j) {
        return this.density.toDp(j);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final boolean isLookahead() {
        return this.density.isLookahead();
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final long toSp(float f) {
        return this.density.toSp(f);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final long toSize(long j) {
        return this.density.toSize(j);
    }

    @Override // unnamed.IntrinsicMeasureScope
    public final long toSp2(float f) {
        return this.density.toSp2(f);
    }
}
