/*
 * A mutable axis-aligned rectangle of float edges, starting at all zeros, that can be clipped,
 * tested for emptiness and shifted in place.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Clips the rectangle in place. For example, (0,0,10,10) clipped by (5,5,20,20) becomes
     * (5,5,10,10). Disjoint inputs leave left ≥ right or top ≥ bottom, which isEmpty then reports.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        float f = this.left;
        float f2 = this.right;
        // The non-short-circuit | evaluates both comparisons. A zero width or height counts as
        // empty, so the default all-zero rectangle is empty; NaN edges make both tests false, so
        // such a rectangle is not empty.
        return f >= f2 | this.top >= this.bottom;
    }

    /**
     * The offset packs x as float bits in the high 32 bits and y in the low 32 bits. Both edges on
     * each axis move by the same amount, so the size is unchanged.
     */
    public final void translate(long l) {
        float f = Float.intBitsToFloat((int)(l >> 32));
        float f2 = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
        this.left += f;
        this.top += f2;
        this.right += f;
        this.bottom += f2;
    }

    @Override
    public final String toString() {
        // Prints the edges in left, top, right, bottom order, each formatted by formatFloat.
        StringBuilder stringBuilder = new StringBuilder("MutableRect(");
        stringBuilder.append(ConstraintFactoryExt.formatFloat(this.left));
        stringBuilder.append(", ");
        stringBuilder.append(ConstraintFactoryExt.formatFloat(this.top));
        stringBuilder.append(", ");
        stringBuilder.append(ConstraintFactoryExt.formatFloat(this.right));
        stringBuilder.append(", ");
        stringBuilder.append(ConstraintFactoryExt.formatFloat(this.bottom));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
