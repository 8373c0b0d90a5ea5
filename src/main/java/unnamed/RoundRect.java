/*
 * Immutable rectangle given by left, top, right and bottom edges plus four corner radii. Each
 * radius is a long whose high 32 bits hold the x float and low 32 bits the y float as raw bits.
 * Width and height are derived by subtraction. Equality compares edges with Float.compare and
 * radii with CompositionLocals.radiusEquals. toString prints the shortest form that still
 * describes the corners.
 */
package unnamed;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        // Builds the zero-sized round rect; the result is not kept.
        Geometry.roundRectOf(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * The constructor enforces no edge ordering, so height is negative when bottom is less than
     * top; width behaves the same way.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RoundRect) {
            RoundRect roundRect = (RoundRect) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && CompositionLocals.radiusEquals(this.topLeftRadius, roundRect.topLeftRadius) && CompositionLocals.radiusEquals(this.topRightRadius, roundRect.topRightRadius) && CompositionLocals.radiusEquals(this.bottomRightRadius, roundRect.bottomRightRadius) && CompositionLocals.radiusEquals(this.bottomLeftRadius, roundRect.bottomLeftRadius);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.left);
        // Starts from left's hash times 31 and chains the helpers over top, right, bottom and the
        // first three radii with factor 31, adding the bottom-left radius hash last; the same
        // eight fields as equals take part.
        return Long.hashCode(this.bottomLeftRadius) + HashCombiner.hashLong(this.bottomRightRadius, HashCombiner.hashLong(this.topRightRadius, HashCombiner.hashLong(this.topLeftRadius, StringBuilderHelper.hashFloat(this.bottom, StringBuilderHelper.hashFloat(this.right, StringBuilderHelper.hashFloat(this.top, hashCode * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // rect lists the four edges in order left, top, right, bottom, joined by ", ".
        String rect = Strings.finish(new StringBuilder().append(ConstraintFactoryExt.formatFloat(this.left)).append(", ").append(ConstraintFactoryExt.formatFloat(this.top)).append(", ").append(ConstraintFactoryExt.formatFloat(this.right)), ", ", ConstraintFactoryExt.formatFloat(this.bottom));
        long j = this.topLeftRadius;
        long j2 = this.topRightRadius;
        boolean w = CompositionLocals.radiusEquals(j, j2);
        long j3 = this.bottomRightRadius;
        long j4 = this.bottomLeftRadius;
        // Corners are compared in a ring, top-left to top-right to bottom-right to bottom-left; if
        // any pair differs, all four radii are printed by name.
        if (!w || !CompositionLocals.radiusEquals(j2, j3) || !CompositionLocals.radiusEquals(j3, j4)) {
            String S = CompositionLocals.radiusToString(j);
            String S2 = CompositionLocals.radiusToString(j2);
            String S3 = CompositionLocals.radiusToString(j3);
            String S4 = CompositionLocals.radiusToString(j4);
            StringBuilder n = Strings.builderOf("RoundRect(rect=", rect, ", topLeft=", S, ", topRight=");
            StringBuilderHelper.appendAll(n, S2, ", bottomRight=", S3, ", bottomLeft=");
            return Strings.finish(n, S4, ")");
        }
        // All four corners match here, so only the top-left radius is examined: x comes from the
        // high 32 bits and y from the low 32 bits.
        int i = (int) (j >> 32);
        // Elliptical corners, where x differs from y, print x and y separately.
        if (Float.intBitsToFloat(i) != Float.intBitsToFloat((int) (j & 4294967295L))) {
            return Strings.finish(Strings.builderOf("RoundRect(rect=", rect, ", x=", ConstraintFactoryExt.formatFloat(Float.intBitsToFloat(i)), ", y="), ConstraintFactoryExt.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))), ")");
        }
        // Circular corners print one value, e.g. x = y = 4.0 yields ", radius=" followed by the
        // formatted 4.0.
        return StringBuilderHelper.concat("RoundRect(rect=", rect, ", radius=", ConstraintFactoryExt.formatFloat(Float.intBitsToFloat(i)), ")");
    }
}
