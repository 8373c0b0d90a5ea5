/*
 * Selects entry i from a flat table of count points and builds a projective point from it, reading
 * every entry so memory access doesn't depend on i. Each entry is 18 longs: nine for x, then nine
 * for y. The kind picks which curve type the point is built on.
 */
package unnamed;

public final class ConstantTimeLookup extends AnimationKeys {
    public final int count;
    public final Curve curve;
    public final long[] table;
    public final int kind;

    /**
     * The table must hold at least 18 * count longs, and curve must be the type that kind expects,
     * or lookup throws.
     */
    public ConstantTimeLookup(Curve curve, int count, long[] table, int kind) {
        this.kind = kind;
        this.count = count;
        this.table = table;
        this.curve = curve;
    }

    @Override
    public final Point lookup(int i) {
        int kind = this.kind;
        Curve curve = this.curve;
        long[] table = this.table;
        int count = this.count;
        switch (kind) {
            case 0: {
                long[] x = new long[9];
                long[] y = new long[9];
                int offset = 0;
                for (int index = 0; index < count; index++) {
                    // all bits set only for the wanted entry, so every entry is read the same way
                    long mask = ((index ^ i) - 1) >> 31;
                    for (int limb = 0; limb < 9; limb++) {
                        // XOR into zero-filled arrays leaves only the chosen entry's limbs,
                        // because every other entry contributes zero.
                        x[limb] ^= table[offset + limb] & mask;
                        y[limb] ^= table[offset + 9 + limb] & mask;
                    }
                    offset += 18;
                }
                CurveParamsA params = (CurveParamsA) curve;
                FieldElement xElement = new FieldElement(x);
                FieldElement yElement = new FieldElement(y);
                BaseFieldElement[] descriptors = CurveParamsA.descriptors;
                return new ProjectivePoint(params, xElement, yElement, descriptors, 17);
            }
            // Same selection as kind 0, but the point is built on the CurveParamsB type.
            default: {
                long[] x = new long[9];
                long[] y = new long[9];
                int offset = 0;
                for (int index = 0; index < count; index++) {
                    long mask = ((index ^ i) - 1) >> 31;
                    for (int limb = 0; limb < 9; limb++) {
                        x[limb] ^= table[offset + limb] & mask;
                        y[limb] ^= table[offset + 9 + limb] & mask;
                    }
                    offset += 18;
                }
                CurveParamsB params = (CurveParamsB) curve;
                FieldElement xElement = new FieldElement(x);
                FieldElement yElement = new FieldElement(y);
                BaseFieldElement[] descriptors = CurveParamsB.descriptors;
                return new ProjectivePoint(params, xElement, yElement, descriptors, 18);
            }
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
