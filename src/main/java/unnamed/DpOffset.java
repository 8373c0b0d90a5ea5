/*
 * Wraps an X/Y pair packed into one long, with X's float bits in the high 32 bits and Y's in the
 * low 32. Equality and hashing use the packed value.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final float unpackX(long packed) {
        // An arithmetic shift followed by the int cast keeps exactly the upper 32 bits.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float unpackY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static String formatPacked(long packedValue) {
        // This one packed value is reserved and printed as Unspecified instead of as coordinates.
        if (packedValue == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        return "(" + Dp.format(unpackX(packedValue)) + ", " + Dp.format(unpackY(packedValue)) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DpOffset)) {
            return false;
        }
        long packedValue = ((DpOffset) other).packedValue;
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
