/*
 * Wraps two floats packed into one long, one in the high 32 bits and one in the low 32. It offers
 * helpers to read each half, take the smaller magnitude, test for emptiness and format the value,
 * all working on the packed long directly.
 */
package unnamed;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean packedEquals(long packed, long otherPacked) {
        return packed == otherPacked;
    }

    /**
     * Reads the low 32 bits, whereas unpackHeight reads the high 32 and formatPacked prints the
     * high half first.
     */
    public static final float unpackWidth(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final float unpackMinSide(long packed) {
        // Masking with 0x7FFFFFFF clears each half's sign bit, so this returns the smaller
        // absolute value; halves of -3 and 2 give 2.
        return Math.min(Float.intBitsToFloat((int) ((packed >> 32) & 2147483647L)), Float.intBitsToFloat((int) (packed & 2147483647L)));
    }

    public static final boolean isEmpty(long packed) {
        // The non-short-circuit | evaluates all three tests. Either half at or below zero, or the
        // reserved unspecified value, counts as empty; a NaN half fails its <= test and so does
        // not make the size empty through that test.
        return (Float.intBitsToFloat((int) (packed >> 32)) <= 0.0f) | (Float.intBitsToFloat((int) (packed & 4294967295L)) <= 0.0f) | (packed == 9205357640488583168L);
    }

    public static final float unpackHeight(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static String formatPacked(long size) {
        // This is the same reserved value that isEmpty treats as empty.
        if (size == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return "Size(" + ConstraintFactoryExt.format(Float.intBitsToFloat((int) (size >> 32))) + ", " + ConstraintFactoryExt.format(Float.intBitsToFloat((int) (size & 4294967295L))) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Size)) {
            return false;
        }
        long packedValue = ((Size) other).packedValue;
        long packedValue2 = this.packedValue;
        return packedValue2 == packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatPacked(this.packedValue);
    }
}
