/*
 * Immutable quadratic path segment with two float points, compared, hashed and printed by value.
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    /**
     * Arguments arrive as x1, y1, x2, y2, not in the order the fields are declared.
     */
    public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, unlike ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment quadToSegment = (QuadToSegment) obj;
        return Float.compare(this.x1, quadToSegment.x1) == 0 && Float.compare(this.y1, quadToSegment.y1) == 0 && Float.compare(this.x2, quadToSegment.x2) == 0 && Float.compare(this.y2, quadToSegment.y2) == 0;
    }

    /**
     * Folds x1, y1, x2, y2 with factor 31 via StringBuilderHelper.combine, the same fields equals
     * compares.
     */
    public final int hashCode() {
        return Float.hashCode(this.y2) + StringBuilderHelper.combine(this.x2, StringBuilderHelper.combine(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    /**
     * Continues the builder started with x1, y1 and the x2 label, appending x2, y2 and a closing
     * parenthesis.
     */
    public final String toString() {
        StringBuilder begin = StringBuilderHelper.begin("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        begin.append(this.x2);
        begin.append(", y2=");
        begin.append(this.y2);
        begin.append(")");
        return begin.toString();
    }
}
