package unnamed;

import java.math.BigInteger;

/**
 * Field element modulo the prime in ShapeDefaults.PRIME, held as eight 32-bit int limbs; each
 * arithmetic result is built in a fresh array.
 */
public final class Curve25519FieldElement extends PrimeFieldElement {

    public static final BigInteger modulus;
    public static final int[] sqrtMinusOne;
    public int[] limbs;

    static {
        // The modulus is the BigInteger form of the same limbs, so range checks and limb
        // arithmetic agree.
        BigInteger prime = BaseItem.toBigInteger(ShapeDefaults.PRIME);
        modulus = prime;
        int[] values = new int[8];
        values[0] = 1242472624;
        values[1] = -991028441;
        values[2] = -1389370248;
        values[3] = 792926214;
        values[4] = 1039914919;
        values[5] = 726466713;
        values[6] = 1338105611;
        values[7] = 730014848;
        sqrtMinusOne = values;
    }

    /**
     * Accepts only values in [0, modulus); null, negative or too-large input goes to
     * Preconditions.throwIllegalArgument.
     */
    public Curve25519FieldElement(BigInteger bigInteger) {
        super(15);
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(modulus) >= 0) {
            Preconditions.throwIllegalArgument("x value invalid for Curve25519FieldElement");
            throw null;
        }
        int[] x = BaseItem.fromBigInteger(bigInteger);
        while (true) {
            int[] prime = ShapeDefaults.PRIME;
            if (!BaseItem.gte(x, prime)) {
                this.limbs = x;
                return;
            }
            BaseItem.subFrom(prime, x);
        }
    }

    /**
     * Keeps the given array itself, so callers must not modify it afterwards.
     */
    public Curve25519FieldElement(int[] x) {
        super(15);
        this.limbs = x;
    }

    public Curve25519FieldElement(int i) {
        super(i);
    }

    @Override
    public final int getFieldSize() {
        // Reports the bit length of the modulus, not of this value.
        return modulus.bitLength();
    }

    @Override
    public final DescriptorFactory invert() {
        int[] z = new int[8];
        ModArithmetic.invert(ShapeDefaults.PRIME, this.limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final boolean isOne() {
        return BaseItem.isOne(this.limbs);
    }

    @Override
    public final boolean isZero() {
        return BaseItem.isZero(this.limbs);
    }

    @Override
    public final DescriptorFactory multiply(DescriptorFactory descriptorFactory) {
        int[] z = new int[8];
        ShapeDefaults.multiply(this.limbs, ((Curve25519FieldElement) descriptorFactory).limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final DescriptorFactory negate() {
        int[] z = new int[8];
        int[] x = this.limbs;
        int[] prime = ShapeDefaults.PRIME;
        // Zero maps to prime minus prime, because prime minus zero would equal the modulus and
        // leave the range.
        if (JsonFields.isZero(8, x) != 0) {
            BaseItem.sub(prime, prime, z);
        } else {
            BaseItem.sub(prime, x, z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Curve25519FieldElement)) {
            return false;
        }
        return BaseItem.eq(this.limbs, ((Curve25519FieldElement) other).limbs);
    }

    // Returns a square root of this element, or null when none exists
    @Override
    public final DescriptorFactory sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots, so they return this.
        if (BaseItem.isZero(x) || BaseItem.isOne(x)) {
            return this;
        }
        int[] t1 = new int[8];
        ShapeDefaults.square(x, t1);
        ShapeDefaults.multiply(t1, x, t1);
        ShapeDefaults.square(t1, t1);
        ShapeDefaults.multiply(t1, x, t1);
        int[] t2 = new int[8];
        ShapeDefaults.square(t1, t2);
        ShapeDefaults.multiply(t2, x, t2);
        int[] t3 = new int[8];
        ShapeDefaults.squareN(3, t2, t3);
        ShapeDefaults.multiply(t3, t1, t3);
        ShapeDefaults.squareN(4, t3, t1);
        ShapeDefaults.multiply(t1, t2, t1);
        ShapeDefaults.squareN(4, t1, t3);
        ShapeDefaults.multiply(t3, t2, t3);
        ShapeDefaults.squareN(15, t3, t2);
        ShapeDefaults.multiply(t2, t3, t2);
        ShapeDefaults.squareN(30, t2, t3);
        ShapeDefaults.multiply(t3, t2, t3);
        ShapeDefaults.squareN(60, t3, t2);
        ShapeDefaults.multiply(t2, t3, t2);
        ShapeDefaults.squareN(11, t2, t3);
        ShapeDefaults.multiply(t3, t1, t3);
        ShapeDefaults.squareN(120, t3, t1);
        ShapeDefaults.multiply(t1, t2, t1);
        ShapeDefaults.square(t1, t1);
        ShapeDefaults.square(t1, t2);
        // The first candidate is kept only if its square equals this value.
        if (BaseItem.eq(x, t2)) {
            return new Curve25519FieldElement(t1);
        }
        // Otherwise the candidate is multiplied by sqrtMinusOne and checked once more; failing
        // both checks means there is no root.
        ShapeDefaults.multiply(t1, sqrtMinusOne, t1);
        ShapeDefaults.square(t1, t2);
        if (BaseItem.eq(x, t2)) {
            return new Curve25519FieldElement(t1);
        }
        return null;
    }

    @Override
    public final DescriptorFactory square() {
        int[] z = new int[8];
        ShapeDefaults.square(this.limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final int hashCode() {
        // Combines the modulus hash with the limb hash so equal limbs always give equal hashes,
        // matching equals.
        return modulus.hashCode() ^ HashHelper.hashInts(8, this.limbs);
    }

    @Override
    public final DescriptorFactory add(DescriptorFactory descriptorFactory) {
        int[] z = new int[8];
        BaseItem.add(this.limbs, ((Curve25519FieldElement) descriptorFactory).limbs, z);
        // A sum can reach or pass the prime, and addPInvTo is applied only in that case.
        if (BaseItem.gte(z, ShapeDefaults.PRIME)) {
            ShapeDefaults.addPInvTo(z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final DescriptorFactory subtract(DescriptorFactory descriptorFactory) {
        int[] z = new int[8];
        ShapeDefaults.subtract(this.limbs, ((Curve25519FieldElement) descriptorFactory).limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final DescriptorFactory addOne() {
        int[] z = new int[8];
        JsonFields.increment(8, this.limbs, z);
        // Same bound check after adding one; e.g. prime minus one plus one reaches the prime.
        if (BaseItem.gte(z, ShapeDefaults.PRIME)) {
            ShapeDefaults.addPInvTo(z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final boolean testBitZero() {
        // True when the lowest limb bit is set, i.e. the value is odd.
        return BaseItem.lowestBit(this.limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return BaseItem.toBigInteger(this.limbs);
    }

    // Division is multiplication by the inverse of the divisor
    @Override
    public final DescriptorFactory divide(DescriptorFactory descriptorFactory) {
        int[] z = new int[8];
        int[] divisor = ((Curve25519FieldElement) descriptorFactory).limbs;
        ModArithmetic.invert(ShapeDefaults.PRIME, divisor, z);
        ShapeDefaults.multiply(z, this.limbs, z);
        return new Curve25519FieldElement(z);
    }
}
