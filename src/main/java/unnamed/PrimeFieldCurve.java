/*
 * Defines one curve over a prime field with coefficient a from CurveConstants, b = 7, the group
 * order from the hex constant and cofactor 1. Coordinate system 2 is the only one it supports.
 * Field elements are CurveFieldElement values held as eight 32-bit words; packPoints lays them
 * into flat tables and randomElement draws them by rejection.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PrimeFieldCurve extends PrimeCurveBase {
    public static final BigInteger ORDER = CurveFieldElement.modulus;
    public static final DescriptorFactory[] DEFAULT_GENERATORS = new DescriptorFactory[]{new CurveFieldElement(CurveConstants.affineZ)};
    /**
     * There is one point at infinity per curve, with null coordinates; getInfinity returns this
     * same instance.
     */
    public final TaggedPoint infinity = new TaggedPoint(this, null, null, 11);

    public PrimeFieldCurve() {
        super(ORDER);
        this.coefficientA = new CurveFieldElement(CurveConstants.coefficientA);
        this.coefficientB = new CurveFieldElement(BigInteger.valueOf(7));
        this.groupOrder = new BigInteger(1, HexUtils.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public final BigInteger getOrder() {
        return ORDER;
    }

    @Override
    public final int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final CurveBase newCurve() {
        // Returns a fresh instance with the same fixed parameters.
        return new PrimeFieldCurve();
    }

    @Override
    public final boolean supportsCoordinate(int coordinateSystem) {
        return coordinateSystem == 2;
    }

    @Override
    public final CurvePoint createPoint(DescriptorFactory x, DescriptorFactory y) {
        return new TaggedPoint(this, x, y, 11);
    }

    @Override
    public final DescriptorFactory fromBigInteger(BigInteger bigInteger) {
        return new CurveFieldElement(bigInteger);
    }

    @Override
    public final AnimationKeys packPoints(CurvePoint[] points, int count) {
        // Each point takes 16 ints, with x words at offset and y at offset + 8, so count 3 fills
        // 48 ints and the third point sits at 32 to 47. Points need non-null coordinates, so the
        // infinity point would throw here.
        int[] table = new int[(count * 16)];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            CurvePoint point = points[index];
            BaseItem.copyTo(offset, ((CurveFieldElement) point.x).words, table);
            BaseItem.copyTo(offset + 8, ((CurveFieldElement) point.y).words, table);
            offset += 16;
        }
        return new TaggedTable(this, count, table, 10);
    }

    @Override
    public final DescriptorFactory randomElement(SecureRandom secureRandom) {
        // words is reused across draws. The inner loop redraws while JsonFields.lessThan against
        // ContentLayout.modulus returns 0, and the outer loop redraws while JsonFields.isZero
        // returns nonzero.
        int[] words = new int[8];
        do {
            byte[] bytes = new byte[32];
            do {
                secureRandom.nextBytes(bytes);
                ArrayUtils.bytesToInts(8, bytes, words);
            } while (JsonFields.lessThan(8, words, ContentLayout.modulus) == 0);
        } while (JsonFields.isZero(8, words) != 0);
        return new CurveFieldElement(words);
    }
}
