/*
 * A 2D point packed into one long: the raw float bits of x fill the high 32 bits and those of y
 * the low 32. The static helpers unpack both halves with Float.intBitsToFloat, do the arithmetic
 * in float and pack the result back the same way. An instance wraps one packed value for equality,
 * hashing and printing.
 */
package unnamed;

public final class Offset {
    public final long packedValue;

    public final boolean equals(Object other) {
        // Equality compares raw bits, so 0.0 and -0.0 differ, while two NaNs with identical bits
        // are equal.
        if (!(other instanceof Offset)) return false;
        return this.packedValue == ((Offset) other).packedValue;
    }

    public static String describe(long packed) {
        // The mask clears both sign bits before the comparison, so the sentinel matches whatever
        // the signs of its halves are. Only a match prints Offset.Unspecified.
        if ((packed & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            float x = Float.intBitsToFloat((int) (packed >> 32));
            String qx = ConstraintFactoryExt.formatDecimal(x);
            float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
            String qy = ConstraintFactoryExt.formatDecimal(y);
            return StringJoin.concat("Offset(", qx, ", ", qy, ")");
        }
        return "Offset.Unspecified";
    }

    public static long copy(long original, float y, int mask) {
        float x = 0.0f;
        // Bit 1 of mask copies x from original, otherwise x is 0.0. Bit 2 copies y from original,
        // otherwise the passed y is kept. With mask 3 the result equals original bit for bit.
        if ((mask & 1) != 0) {
            int xBits = (int) (original >> 32);
            x = Float.intBitsToFloat(xBits);
        }
        if ((mask & 2) != 0) {
            int yBits = (int) (original & 0xFFFFFFFFL);
            y = Float.intBitsToFloat(yBits);
        }
        int xInt = Float.floatToRawIntBits(x);
        int yInt = Float.floatToRawIntBits(y);
        // The low half is masked because widening a negative int to long would fill the upper 32
        // bits with ones and overwrite x.
        return (((long) xInt) << 32) | (((long) yInt) & 0xFFFFFFFFL);
    }

    public static final long divide(float v, long r1) {
        int r1High = (int) (r1 >> 32);
        float r1FloatHigh = Float.intBitsToFloat(r1High);
        // A zero divisor follows IEEE float rules and gives infinities or NaN, not an exception.
        float quotientX = r1FloatHigh / v;
        int r1Low = (int) (r1 & 0xFFFFFFFFL);
        float r1FloatLow = Float.intBitsToFloat(r1Low);
        float quotientY = r1FloatLow / v;
        int quotientXInt = Float.floatToRawIntBits(quotientX);
        int quotientYInt = Float.floatToRawIntBits(quotientY);
        return (((long) quotientXInt) << 32) | (((long) quotientYInt) & 0xFFFFFFFFL);
    }

    public static final boolean equalsPacked(long a, long b) {
        return a == b;
    }

    public static final float getDistance(long packed) {
        int high = (int) (packed >> 32);
        float hhigh = Float.intBitsToFloat(high);
        int low = (int) (packed & 0xFFFFFFFFL);
        float hlow = Float.intBitsToFloat(low);
        // Computed in float: (3, 4) gives 5, but very large components can overflow to infinity
        // before the square root is taken.
        float sq = hhigh * hhigh + hlow * hlow;
        return (float) Math.sqrt(sq);
    }

    public static final long minus(long a, long b) {
        int aHigh = (int) (a >> 32);
        float aX = Float.intBitsToFloat(aHigh);
        int bHigh = (int) (b >> 32);
        float bX = Float.intBitsToFloat(bHigh);
        float diffX = aX - bX;
        
        int aLow = (int) (a & 0xFFFFFFFFL);
        float aY = Float.intBitsToFloat(aLow);
        int bLow = (int) (b & 0xFFFFFFFFL);
        float bY = Float.intBitsToFloat(bLow);
        float diffY = aY - bY;
        
        int diffXInt = Float.floatToRawIntBits(diffX);
        int diffYInt = Float.floatToRawIntBits(diffY);
        return (((long) diffXInt) << 32) | (((long) diffYInt) & 0xFFFFFFFFL);
    }

    public static final long plus(long a, long b) {
        int aHigh = (int) (a >> 32);
        float aX = Float.intBitsToFloat(aHigh);
        int bHigh = (int) (b >> 32);
        float bX = Float.intBitsToFloat(bHigh);
        float sumX = aX + bX;

        int aLow = (int) (a & 0xFFFFFFFFL);
        float aY = Float.intBitsToFloat(aLow);
        int bLow = (int) (b & 0xFFFFFFFFL);
        float bY = Float.intBitsToFloat(bLow);
        float sumY = aY + bY;

        int sumXInt = Float.floatToRawIntBits(sumX);
        int sumYInt = Float.floatToRawIntBits(sumY);
        return (((long) sumXInt) << 32) | (((long) sumYInt) & 0xFFFFFFFFL);
    }

    public static final long times(float v, long r1) {
        int r1High = (int) (r1 >> 32);
        float r1FloatHigh = Float.intBitsToFloat(r1High);
        float prodX = v * r1FloatHigh;
        int r1Low = (int) (r1 & 0xFFFFFFFFL);
        float r1FloatLow = Float.intBitsToFloat(r1Low);
        float prodY = v * r1FloatLow;
        int prodXInt = Float.floatToRawIntBits(prodX);
        int prodYInt = Float.floatToRawIntBits(prodY);
        return (((long) prodXInt) << 32) | (((long) prodYInt) & 0xFFFFFFFFL);
    }

    public final String toString() {
        return describe(this.packedValue);
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
