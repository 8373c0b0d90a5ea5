/*
 * Maps a layout node's bounds into root coordinates. It sends the top-left and bottom-right
 * corners through localToRoot and rebuilds a rectangle from the two results.
 */
package unnamed;

public abstract class TransformUtils {
    public static final AnchorBounds transformRect(LayoutCoordinates coords) {
        AnchorBounds localBounds = ConstraintFactoryExt.boundingRect(coords, true);
        long topLeft = localBounds.getTopLeft();
        long topLeftRoot = coords.localToRoot(topLeft);

        float right = localBounds.right;
        int rightInt = Float.floatToRawIntBits(right);
        float bottom = localBounds.bottom;
        int bottomInt = Float.floatToRawIntBits(bottom);
        // Packed like an Offset, with x in the high 32 bits and y in the low 32. The mask stops a
        // negative y's sign extension from overwriting x.
        long packedBottomRight = (((long) rightInt) << 32) | (((long) bottomInt) & 0xFFFFFFFFL);

        long bottomRightRoot = coords.localToRoot(packedBottomRight);

        float topX = Float.intBitsToFloat((int) (topLeftRoot >> 32));
        float topY = Float.intBitsToFloat((int) (topLeftRoot & 0xFFFFFFFFL));
        float bottomX = Float.intBitsToFloat((int) (bottomRightRoot >> 32));
        float bottomY = Float.intBitsToFloat((int) (bottomRightRoot & 0xFFFFFFFFL));

        return new AnchorBounds(topX, topY, bottomX, bottomY);
    }
}
