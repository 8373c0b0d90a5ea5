/*
 * Arithmetic on elements of a characteristic-two field whose values fit in 131 bits, stored as
 * three 64-bit words. Each operation reads the limbs and calls Binary131Arithmetic to multiply,
 * square or reduce a double-width result. It then wraps a freshly filled array in a new element,
 * and no method changes an element's limbs afterwards. Addition is a word-wise XOR, and inverse,
 * square root, half-trace and trace are all built from the same multiply and square helpers.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryFieldElement131 extends AbstractFieldElement {
    /**
     * Bit 0 of the value sits in bit 0 of limbs[0], which is how isOne and testBitZero read it.
     */
    public final long[] limbs;

    public BinaryFieldElement131(BigInteger x) {
        super(15);
        // Rejects null, negative values and anything wider than 131 bits. Three 64-bit words hold
        // 192 bits, so any accepted value fits.
        if (x == null || x.signum() < 0 || x.bitLength() > 131) {
            Preconditions.throwIllegalArgument("x value invalid for SecT131FieldElement");
            throw null;
        }
        this.limbs = JsonFields.fromBigInteger(x, 131);
    }

    @Override
    public final int getFieldSize() {
        return 131;
    }

    @Override
    public final DescriptorFactory invert() {
        long[] out = new long[3];
        long[] tmp = this.limbs;
        // Zero has no inverse, so it goes to Preconditions.throwIllegalState instead of running
        // the chain.
        if (JsonFields.isZero(tmp)) {
            Preconditions.throwIllegalState();
            return null;
        }
        long[] a1 = new long[3];
        long[] a2 = new long[3];
        long[] bigTmp = new long[5];
        // This is an addition chain for a^(2^131-2), which is a^-1 in a field of 2^131 elements.
        // Squaring k times and then multiplying by the same value doubles k, so the running values
        // hold a^(2^k-1) for k = 2, 4, 8, 16, 32 and 64 in turn.
        Binary131Arithmetic.squareWide(tmp, bigTmp);
        Binary131Arithmetic.reduce(bigTmp, a1);
        Binary131Arithmetic.multiply(a1, tmp, a1);
        Binary131Arithmetic.squareTimes(2, a1, a2);
        Binary131Arithmetic.multiply(a2, a1, a2);
        Binary131Arithmetic.squareTimes(4, a2, a1);
        Binary131Arithmetic.multiply(a1, a2, a1);
        Binary131Arithmetic.squareTimes(8, a1, a2);
        Binary131Arithmetic.multiply(a2, a1, a2);
        Binary131Arithmetic.squareTimes(16, a2, a1);
        Binary131Arithmetic.multiply(a1, a2, a1);
        Binary131Arithmetic.squareTimes(32, a1, a2);
        Binary131Arithmetic.multiply(a2, a1, a2);
        long[] bigTmp2 = new long[5];
        // Squaring once and multiplying by a lifts k from 64 to 65. The 65 squarings then give k =
        // 130, and the final squaring turns a^(2^130-1) into a^(2^131-2).
        Binary131Arithmetic.squareWide(a2, bigTmp2);
        Binary131Arithmetic.reduce(bigTmp2, a2);
        Binary131Arithmetic.multiply(a2, tmp, a2);
        Binary131Arithmetic.squareTimes(65, a2, a1);
        Binary131Arithmetic.multiply(a1, a2, a1);
        long[] bigTmp3 = new long[5];
        Binary131Arithmetic.squareWide(a1, bigTmp3);
        Binary131Arithmetic.reduce(bigTmp3, out);
        return new BinaryFieldElement131(out);
    }

    @Override
    public final boolean isOne() {
        long[] tmp = this.limbs;
        if (tmp[0] != 1) return false;
        for (int i = 1; i < 3; i++) {
            if (tmp[i] != 0) return false;
        }
        return true;
    }

    @Override
    public final boolean isZero() {
        return JsonFields.isZero(this.limbs);
    }

    @Override
    public final DescriptorFactory multiply(DescriptorFactory b) {
        long[] out = new long[3];
        long[] bLimbs = ((BinaryFieldElement131) b).limbs;
        Binary131Arithmetic.multiply(this.limbs, bLimbs, out);
        return new BinaryFieldElement131(out);
    }

    @Override
    public final DescriptorFactory mulPlusProduct(DescriptorFactory b, DescriptorFactory x, DescriptorFactory y) {
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public final DescriptorFactory multiplyPlusProduct(DescriptorFactory b, DescriptorFactory x, DescriptorFactory y) {
        long[] bLimbs = ((BinaryFieldElement131) b).limbs;
        long[] xLimbs = ((BinaryFieldElement131) x).limbs;
        long[] yLimbs = ((BinaryFieldElement131) y).limbs;
        long[] aLimbs = this.limbs;
        long[] bigTmp = new long[5];
        long[] prod = new long[8];
        Binary131Arithmetic.multiplyWide(aLimbs, bLimbs, prod);
        Binary131Arithmetic.addWide(bigTmp, prod, bigTmp);
        long[] prod2 = new long[8];
        Binary131Arithmetic.multiplyWide(xLimbs, yLimbs, prod2);
        Binary131Arithmetic.addWide(bigTmp, prod2, bigTmp);
        long[] out = new long[3];
        Binary131Arithmetic.reduce(bigTmp, out);
        return new BinaryFieldElement131(out);
    }

    @Override
    public final DescriptorFactory duplicate() {
        // Returning this is enough because no method changes an element's limbs.
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BinaryFieldElement131)) {
            return false;
        }
        BinaryFieldElement131 other = (BinaryFieldElement131) o;
        long[] tmp = this.limbs;
        long[] otherLimbs = other.limbs;
        for (int i = 2; i >= 0; i--) {
            if (tmp[i] != otherLimbs[i]) return false;
        }
        return true;
    }

    @Override
    public final DescriptorFactory sqrt() {
        long[] out = new long[3];
        long[] odd = new long[3];
        long[] aLimbs = this.limbs;
        // Split each limb into even and odd bits; the odd half is multiplied by the root factor
        long u0 = BitInterleave.unshuffle(aLimbs[0]);
        long u1 = BitInterleave.unshuffle(aLimbs[1]);
        // The masks treat the low 32 bits of each unshuffled word as its even-position bits and
        // the high 32 bits as its odd-position bits. Here the odd halves from limbs 0 and 1 are
        // joined into one word.
        odd[0] = u0 >>> 32 | u1 & ~0xffffffffL;
        long u2 = BitInterleave.unshuffle(aLimbs[2]);
        odd[1] = u2 >>> 32;
        Binary131Arithmetic.multiply(odd, Binary131Arithmetic.sqrtFactor, out);
        // The even-position bits need no multiplication and are XORed in directly, so the result
        // is the even part plus the root factor times the odd part.
        out[0] ^= u0 & 0xffffffffL | u1 << 32;
        out[1] ^= u2 & 0xffffffffL;
        return new BinaryFieldElement131(out);
    }

    @Override
    public final DescriptorFactory square() {
        long[] out = new long[3];
        long[] tmp = new long[5];
        Binary131Arithmetic.squareWide(this.limbs, tmp);
        Binary131Arithmetic.reduce(tmp, out);
        return new BinaryFieldElement131(out);
    }

    @Override
    public final DescriptorFactory squarePlusProduct(DescriptorFactory x, DescriptorFactory y) {
        long[] xLimbs = ((BinaryFieldElement131) x).limbs;
        long[] yLimbs = ((BinaryFieldElement131) y).limbs;
        long[] aLimbs = this.limbs;
        long[] res = new long[5];
        long[] bigTmp = new long[5];
        Binary131Arithmetic.squareWide(aLimbs, bigTmp);
        Binary131Arithmetic.addWide(res, bigTmp, res);
        long[] prod = new long[8];
        Binary131Arithmetic.multiplyWide(xLimbs, yLimbs, prod);
        Binary131Arithmetic.addWide(res, prod, res);
        long[] out = new long[3];
        Binary131Arithmetic.reduce(res, out);
        return new BinaryFieldElement131(out);
    }

    /**
     * Keeps the given array itself, so a caller must not change it afterwards. The other methods
     * in this class pass freshly filled arrays.
     */
    public BinaryFieldElement131(long[] limbs) {
        super(15);
        this.limbs = limbs;
    }

    @Override
    public final int hashCode() {
        return ArrayHashing.hash(this.limbs, 3) ^ 0x202f8;
    }

    @Override
    public final DescriptorFactory squarePow(int pow) {
        // A zero or negative count returns this element unchanged, so squarePow(0) is the element
        // itself.
        if (pow < 1) {
            return this;
        }
        long[] out = new long[3];
        Binary131Arithmetic.squareTimes(pow, this.limbs, out);
        return new BinaryFieldElement131(out);
    }

    @Override
    public final DescriptorFactory add(DescriptorFactory b) {
        long[] bLimbs = ((BinaryFieldElement131) b).limbs;
        long[] aLimbs = this.limbs;
        // Addition in characteristic two is XOR, so no carry moves between words.
        long l0 = aLimbs[0] ^ bLimbs[0];
        long l1 = aLimbs[1] ^ bLimbs[1];
        long l2 = aLimbs[2] ^ bLimbs[2];
        long[] out = {l0, l1, l2};
        return new BinaryFieldElement131(out);
    }

    @Override
    public final DescriptorFactory addOne() {
        long[] tmp = this.limbs;
        // Adding one flips only bit 0.
        long out0 = tmp[0] ^ 1L;
        long out1 = tmp[1];
        long out2 = tmp[2];
        long[] out = {out0, out1, out2};
        return new BinaryFieldElement131(out);
    }

    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 1L) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        return JsonFields.toBigInteger(this.limbs);
    }

    @Override
    public final DescriptorFactory halfTrace() {
        long[] z = new long[3];
        long[] tmp = new long[5];
        long[] aLimbs = this.limbs;
        System.arraycopy(aLimbs, 0, z, 0, z.length);
        // Starting from z = a, each pass sets z = z^4 + a. The loop runs for i = 1, 3, ..., 129,
        // which is 65 passes, so z ends as a + a^4 + ... + a^(4^65), a sum of 66 terms.
        for (int i = 1; i < 131; i += 2) {
            Binary131Arithmetic.squareWide(z, tmp);
            Binary131Arithmetic.reduce(tmp, z);
            Binary131Arithmetic.squareWide(z, tmp);
            Binary131Arithmetic.reduce(tmp, z);
            long z0 = z[0] ^ aLimbs[0];
            z[0] = z0;
            long z1 = z[1] ^ aLimbs[1];
            z[1] = z1;
            long z2 = z[2] ^ aLimbs[2];
            z[2] = z2;
        }
        return new BinaryFieldElement131(z);
    }

    @Override
    public final boolean isCharTwo() {
        return true;
    }

    @Override
    public final int trace() {
        long[] tmp = this.limbs;
        // The trace reduces to the XOR of three coefficient bits: bit 0, bit 123 (bit 59 of
        // limbs[1]) and bit 129 (bit 1 of limbs[2]). Only bit 0 of h is kept.
        long h = (tmp[0] ^ (tmp[1] >>> 59)) ^ (tmp[2] >>> 1);
        return ((int) h) & 1;
    }

    @Override
    public final DescriptorFactory divide(DescriptorFactory b) {
        // Dividing by zero fails inside invert before any multiplication happens.
        DescriptorFactory invB = b.invert();
        return multiply(invB);
    }
}
