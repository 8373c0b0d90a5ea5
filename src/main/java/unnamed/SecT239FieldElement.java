/*
 * Element of a characteristic-two field of 239-bit values, held as four 64-bit words with bit 0 in
 * limbs[0]. Addition is word-wise XOR, and negation returns the element itself. Products and
 * squares are formed in an 8-word buffer and folded back to four words by JsonFields.reduce.
 * Inversion, division, square root and half-trace are built from these multiply, square and reduce
 * steps. Each operation returns a new element, and every operand must be a SecT239FieldElement or
 * the cast fails.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT239FieldElement extends AbstractFieldElement {

    public final long[] limbs;

    /**
     * Rejects null, negative values and values longer than 239 bits before converting to limbs.
     */
    public SecT239FieldElement(BigInteger bigInteger) {
        super(15);
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 239) {
            Preconditions.fail("x value invalid for SecT239FieldElement");
            throw null;
        }
        this.limbs = JsonFields.fromBigInteger(bigInteger, 239);
    }

    /**
     * Keeps the given array itself without copying, so callers must not change it afterwards.
     */
    public SecT239FieldElement(long[] limbs) {
        super(15);
        this.limbs = limbs;
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final boolean isOne() {
        return BaseItem.isOneLimbs(this.limbs);
    }

    @Override
    public final boolean isZero() {
        return BaseItem.isZeroLimbs(this.limbs);
    }

    @Override
    public final int trace() {
        long[] x = this.limbs;
        // Parity of bits 0, 81 and 162, which sit at x[0] bit 0, x[1] bit 17 and x[2] bit 34.
        return ((int) (x[0] ^ ((x[1] >>> 17) ^ (x[2] >>> 34)))) & 1;
    }

    @Override
    public final DescriptorFactory multiply(DescriptorFactory other) {
        long[] result = new long[4];
        JsonFields.multiplyLimbs(this.limbs, ((SecT239FieldElement) other).limbs, result);
        return new SecT239FieldElement(result);
    }

    @Override
    public final DescriptorFactory multiplyPlusProduct(DescriptorFactory b, DescriptorFactory x, DescriptorFactory y) {
        return multiplyPlusProductReduced(b, x, y);
    }

    /**
     * Forms this * b and x * y unreduced, XORs them into one wide accumulator, and reduces once.
     * multiplyPlusProduct delegates here.
     */
    @Override
    public final DescriptorFactory multiplyPlusProductReduced(DescriptorFactory b, DescriptorFactory x, DescriptorFactory y) {
        long[] bLimbs = ((SecT239FieldElement) b).limbs;
        long[] xLimbs = ((SecT239FieldElement) x).limbs;
        long[] yLimbs = ((SecT239FieldElement) y).limbs;
        long[] accumulator = new long[8];
        long[] firstProduct = new long[8];
        long[] secondProduct = new long[8];
        JsonFields.multiplyWide(this.limbs, bLimbs, firstProduct);
        JsonFields.addWide(accumulator, firstProduct, accumulator);
        JsonFields.multiplyWide(xLimbs, yLimbs, secondProduct);
        JsonFields.addWide(accumulator, secondProduct, accumulator);
        long[] result = new long[4];
        JsonFields.reduce(accumulator, result);
        return new SecT239FieldElement(result);
    }

    @Override
    public final DescriptorFactory invert() {
        long[] result = new long[4];
        long[] x = this.limbs;
        // If squareLimbs squares and multiplyLimbs multiplies, this chain builds x raised to 3, 7,
        // 2^6-1, 2^7-1, 2^14-1, 2^28-1, 2^29-1, 2^58-1, 2^59-1, 2^118-1, 2^119-1 and 2^238-1. The
        // final squaring gives 2^239-2, which is the inverse in a field of 2^239 elements.
        if (!BaseItem.isZeroLimbs(x)) {
            long[] t0 = new long[4];
            long[] t1 = new long[4];
            JsonFields.squareLimbs(x, t0);
            JsonFields.multiplyLimbs(t0, x, t0);
            JsonFields.squareLimbs(t0, t0);
            JsonFields.multiplyLimbs(t0, x, t0);
            JsonFields.squareN(3, t0, t1);
            JsonFields.multiplyLimbs(t1, t0, t1);
            JsonFields.squareLimbs(t1, t1);
            JsonFields.multiplyLimbs(t1, x, t1);
            JsonFields.squareN(7, t1, t0);
            JsonFields.multiplyLimbs(t0, t1, t0);
            JsonFields.squareN(14, t0, t1);
            JsonFields.multiplyLimbs(t1, t0, t1);
            JsonFields.squareLimbs(t1, t1);
            JsonFields.multiplyLimbs(t1, x, t1);
            JsonFields.squareN(29, t1, t0);
            JsonFields.multiplyLimbs(t0, t1, t0);
            JsonFields.squareLimbs(t0, t0);
            JsonFields.multiplyLimbs(t0, x, t0);
            JsonFields.squareN(59, t0, t1);
            JsonFields.multiplyLimbs(t1, t0, t1);
            JsonFields.squareLimbs(t1, t1);
            JsonFields.multiplyLimbs(t1, x, t1);
            JsonFields.squareN(119, t1, t0);
            JsonFields.multiplyLimbs(t0, t1, t0);
            JsonFields.squareLimbs(t0, result);
            return new SecT239FieldElement(result);
        }
        // Zero has no inverse, so zero input goes to Preconditions.unreachable.
        Preconditions.unreachable();
        return null;
    }

    @Override
    public final DescriptorFactory square() {
        long[] result = new long[4];
        JsonFields.squareLimbs(this.limbs, result);
        return new SecT239FieldElement(result);
    }

    /**
     * Uses shiftLeftWide in the role of the wide square of this, adds the wide x * y, and reduces
     * once.
     */
    @Override
    public final DescriptorFactory squarePlusProduct(DescriptorFactory x, DescriptorFactory y) {
        long[] xLimbs = ((SecT239FieldElement) x).limbs;
        long[] yLimbs = ((SecT239FieldElement) y).limbs;
        long[] accumulator = new long[8];
        long[] squared = new long[8];
        long[] product = new long[8];
        BitOps.shiftLeftWide(4, this.limbs, squared);
        JsonFields.addWide(accumulator, squared, accumulator);
        JsonFields.multiplyWide(xLimbs, yLimbs, product);
        JsonFields.addWide(accumulator, product, accumulator);
        long[] result = new long[4];
        JsonFields.reduce(accumulator, result);
        return new SecT239FieldElement(result);
    }

    /**
     * A count below 1 returns this unchanged.
     */
    @Override
    public final DescriptorFactory squarePow(int count) {
        if (count < 1) {
            return this;
        }
        long[] result = new long[4];
        JsonFields.squareN(count, this.limbs, result);
        return new SecT239FieldElement(result);
    }

    @Override
    public final DescriptorFactory divide(DescriptorFactory other) {
        return multiply(other.invert());
    }

    @Override
    public final DescriptorFactory negate() {
        return this;
    }

    @Override
    public final DescriptorFactory add(DescriptorFactory other) {
        long[] otherLimbs = ((SecT239FieldElement) other).limbs;
        long[] x = this.limbs;
        long sum0 = x[0] ^ otherLimbs[0];
        long sum1 = x[1] ^ otherLimbs[1];
        long sum2 = x[2] ^ otherLimbs[2];
        long own3 = x[3];
        return new SecT239FieldElement(new long[]{sum0, sum1, sum2, otherLimbs[3] ^ own3});
    }

    /**
     * Flips only bit 0, the constant term.
     */
    @Override
    public final DescriptorFactory addOne() {
        long[] x = this.limbs;
        return new SecT239FieldElement(new long[]{x[0] ^ 1, x[1], x[2], x[3]});
    }

    /**
     * Splits each spreadBits output at 32 bits: the low halves form even0 and even1, and the high
     * halves form odd0 and odd1. The odd part is XORed in at two shifts and reduced, and then the
     * even part is XORed into words 0 and 1.
     */
    @Override
    public final DescriptorFactory sqrt() {
        long[] result = new long[4];
        long[] x = this.limbs;
        long spread0 = BitOps.spreadBits(x[0]);
        long spread1 = BitOps.spreadBits(x[1]);
        long even0 = (spread1 << 32) | (spread0 & 4294967295L);
        long odd0 = (spread0 >>> 32) | (spread1 & -4294967296L);
        long spread2 = BitOps.spreadBits(x[2]);
        long spread3 = BitOps.spreadBits(x[3]);
        long even1 = (spread3 << 32) | (spread2 & 4294967295L);
        long odd1 = (spread2 >>> 32) | (spread3 & -4294967296L);
        long high = odd1 >>> 49;
        long mid = (odd0 >>> 49) | (odd1 << 15);
        long low = odd1 ^ (odd0 << 15);
        long[] wide = new long[8];
        // Shift 39 gives word 0, bit 39, and shift 120 gives word 1, bit 56. The term >>> (-bit)
        // acts as >>> (64 - bit) because Java masks long shift counts to six bits; that holds only
        // while neither bit is 0.
        int[] shifts = {39, 120};
        for (int i = 0; i < shifts.length; i++) {
            int shift = shifts[i];
            int word = shift >>> 6;
            int bit = shift & 63;
            wide[word] = wide[word] ^ (odd0 << bit);
            wide[word + 1] = wide[word + 1] ^ ((low << bit) | (odd0 >>> (-bit)));
            wide[word + 2] = wide[word + 2] ^ ((mid << bit) | (low >>> (-bit)));
            wide[word + 3] = wide[word + 3] ^ ((high << bit) | (mid >>> (-bit)));
            wide[word + 4] = wide[word + 4] ^ (high >>> (-bit));
        }
        JsonFields.reduce(wide, result);
        result[0] = result[0] ^ even0;
        result[1] = result[1] ^ even1;
        return new SecT239FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        return BaseItem.toBigIntegerLimbs(this.limbs);
    }

    @Override
    public final boolean supportsHalfTrace() {
        return true;
    }

    /**
     * Starts from x and runs the loop for i = 1, 3, ..., 237, which is 119 passes. Each pass
     * applies shift-and-reduce twice and then XORs x back in.
     */
    @Override
    public final DescriptorFactory halfTrace() {
        long[] result = new long[4];
        long[] wide = new long[8];
        long[] x = this.limbs;
        BaseItem.copyLimbs(x, result);
        for (int i = 1; i < 239; i += 2) {
            BitOps.shiftLeftWide(4, result, wide);
            JsonFields.reduce(wide, result);
            BitOps.shiftLeftWide(4, result, wide);
            JsonFields.reduce(wide, result);
            result[0] = result[0] ^ x[0];
            result[1] = result[1] ^ x[1];
            result[2] = result[2] ^ x[2];
            result[3] = result[3] ^ x[3];
        }
        return new SecT239FieldElement(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT239FieldElement)) {
            return false;
        }
        return BaseItem.equalsLimbs(this.limbs, ((SecT239FieldElement) obj).limbs);
    }

    /**
     * Hashes the four limbs and XORs the result with a fixed constant.
     */
    @Override
    public final int hashCode() {
        return HashHelper.hashLimbs(this.limbs, 4) ^ 23900158;
    }
}
