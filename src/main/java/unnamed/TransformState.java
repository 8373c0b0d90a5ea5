/*
 * Mutable transform values. Both scales default to 1 and camera distance to 8, while the other
 * floats start at zero.
 */
package unnamed;

public final class TransformState {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float translateX;
    public float translateY;
    public float cameraDistance = 8.0F;  // default cameraDistance is 8.0
    public long packedSize;

    public TransformState() {
        super();

        int unused = SizeUtils.STABILITY;
        // packedSize starts at SizeUtils.DEFAULT_PACKED rather than zero.
        this.packedSize = SizeUtils.DEFAULT_PACKED;
    }
}
