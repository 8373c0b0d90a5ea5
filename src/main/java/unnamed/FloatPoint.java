/*
 * Immutable pair of float coordinates passed 1 to the PathCommand constructor, with value-based
 * equals and hashCode.
 */
package unnamed;

public final class FloatPoint
        extends PathCommand {

    public final float x;

    public final float y;

    public FloatPoint(
            float x,
            float y
    ) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FloatPoint)) {
            return false;
        } else {
            FloatPoint point = (FloatPoint) other;
            // Float.compare counts NaN equal to itself and 0.0f different from -0.0f, matching
            // Float.hashCode so equals and hashCode agree.
            if (Float.compare(this.x, point.x) != 0) {
                return false;
            } else {
                return Float.compare(this.y, point.y) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.x);
        result = result * 31 + Float.hashCode(this.y);
        return result;
    }

    @Override
    public String toString() {
        return "ReflectiveQuadTo(x=" + this.x + ", y=" + this.y + ')';
    }
}
