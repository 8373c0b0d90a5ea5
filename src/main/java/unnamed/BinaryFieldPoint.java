/*
 * Represents one element of the binary field GF(2^m) as a bit polynomial, reduced modulo x^m plus
 * the terms at reductionExponents plus 1. Arithmetic methods read this element and their
 * arguments' elements (cast to BinaryFieldPoint). They work on BitPolynomial word arrays and
 * reduce with BitPolynomial.reduceInPlace. Results carry this instance's fieldSize and
 * reductionExponents. Addition is XOR, squaring spreads bits with interleaveBits, multiplication
 * uses a 4-bit window table, and inversion runs an extended Euclid against the reduction
 * polynomial; division and square root are built on these.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

public final class BinaryFieldPoint
        extends AbstractFieldElement {

    /**
     * Degree m of the field; word counts are derived as (m + 63) >>> 6, e.g. m = 163 gives 3
     * words.
     */
    public final int fieldSize;

    /**
     * 2 when there is exactly one reduction exponent (a trinomial modulus), 3 for any other count;
     * set in the constructor and compared in equals.
     */
    public final int coordinateSystem;

    /**
     * Middle exponents of the reduction polynomial; the array is kept as passed and handed to
     * every result, so a change to it would affect all of them.
     */
    public final int[] reductionExponents;

    /**
     * Coefficients packed 64 per long, bit i of the array standing for x^i, as flipBit(vWords, m)
     * and testBitZero rely on.
     */
    public final BitPolynomial element;

    @Override
    public final int getFieldSize() {
        return this.fieldSize;
    }

    /**
     * Stores reductionExponents and element by reference, without copying or reducing them.
     */
    public BinaryFieldPoint(
            int fieldSize,
            int[] reductionExponents,
            BitPolynomial element
    ) {
        super(15);
        this.fieldSize = fieldSize;
        this.coordinateSystem = reductionExponents.length == 1 ? 2 : 3;
        this.reductionExponents = reductionExponents;
        this.element = element;
    }

    @Override
    public final DescriptorFactory invert() {
        BitPolynomial value = this.element;
        int degree = value.degree();
        // degree() acts as a bit length here, so 0 means the zero element, which has no inverse
        // and goes to AssertionHelper.fail.
        if (degree == 0) {
            AssertionHelper.fail();
            return null;
        } else {
            int m = this.fieldSize;
            int[] ks = this.reductionExponents;
            // Bit length 1 is the constant one, its own inverse, so value is returned unchanged.
            if (degree != 1) {
                BitPolynomial u = (BitPolynomial) value.clone();
                int wordCount = m + 63 >>> 6;
                // v starts as the reduction polynomial itself: bit m, each exponent in ks and bit
                // 0 are flipped on.
                BitPolynomial v = new BitPolynomial(wordCount);
                long[] vWords = v.words;
                BitPolynomial.flipBit(vWords, m);
                int k = ks.length;
                while (--k >= 0) {
                    BitPolynomial.flipBit(vWords, ks[k]);
                }
                BitPolynomial.flipBit(vWords, 0);
                // coefficients[i] times the input equals polynomials[i] modulo the reduction
                // polynomial: 1 for u, which is the input, and 0 for v, which is the modulus.
                BitPolynomial[] coefficients = new BitPolynomial[2];
                BitPolynomial first = new BitPolynomial(wordCount);
                long[] firstWords = first.words;
                coefficients[0] = first;
                firstWords[0] = 1L;
                coefficients[1] = new BitPolynomial(wordCount);
                // Degrees are bit lengths, so the modulus has m + 1 bits.
                int[] degrees = {degree, m + 1};
                BitPolynomial[] polynomials = {u, v};
                int[] coefficientDegrees = {1, 0};
                // side is the polynomial being reduced, starting with v; shift is how far the
                // other must move up to align top bits, e.g. m = 4 and a 3-bit input give 5 - 3 =
                // 2.
                int side = 1;
                int coefficientDegree = 0;
                int currentDegree = degrees[1];
                int shift = currentDegree - degrees[0];
                // extended Euclid over GF(2): runs until one polynomial reaches degree zero
                while (true) {
                    // Once the other polynomial is longer, this side's degrees are saved and the
                    // roles swap, making shift non-negative again.
                    if (shift < 0) {
                        shift = -shift;
                        degrees[side] = currentDegree;
                        coefficientDegrees[side] = coefficientDegree;
                        side = 1 - side;
                        currentDegree = degrees[side];
                        coefficientDegree = coefficientDegrees[side];
                    }
                    int otherSide = 1 - side;
                    // Adding the aligned other polynomial cancels the current top bit, so the
                    // degree strictly drops; degreeFrom rescans downward from the old degree.
                    polynomials[side].addShiftedByBits(polynomials[otherSide], degrees[otherSide], shift);
                    int newDegree = polynomials[side].degreeFrom(currentDegree);
                    // A zero polynomial here leaves the other side's coefficient, by the invariant
                    // above, as the inverse of the input.
                    if (newDegree == 0) {
                        value = coefficients[otherSide];
                        break;
                    }
                    int otherCoefficientDegree = coefficientDegrees[otherSide];
                    // The same shifted addition on the coefficients keeps the coefficient
                    // invariant true.
                    coefficients[side].addShiftedByBits(coefficients[otherSide], otherCoefficientDegree, shift);
                    int shiftedDegree = otherCoefficientDegree + shift;
                    // The new coefficient degree is the larger of the two; only when they are
                    // equal can top bits cancel, so then it is rescanned.
                    if (shiftedDegree > coefficientDegree) {
                        coefficientDegree = shiftedDegree;
                    } else if (shiftedDegree == coefficientDegree) {
                        coefficientDegree = coefficients[side].degreeFrom(coefficientDegree);
                    }
                    // shift stays the degree difference between the two sides after this side's
                    // drop.
                    shift += newDegree - currentDegree;
                    currentDegree = newDegree;
                }
            }
            return new BinaryFieldPoint(m, ks, value);
        }
    }

    @Override
    public final boolean isOne() {
        return element.isOne();
    }

    @Override
    public final boolean isZero() {
        long[] c = this.element.words;
        int i = 0;
        int j = c.length;

        for (int k = i; k < j; ++k) {
            if (c[k] != 0L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Delegates to twiceMultiplyAdd, so both compute this * h1 + h2 * factory.
     */
    @Override
    public final DescriptorFactory multiplyAdd(DescriptorFactory h1,
                                               DescriptorFactory h2,
                                               DescriptorFactory factory) {
        return this.twiceMultiplyAdd(h1, h2, factory);
    }

    /**
     * Adds the two unreduced products before a single reduceInPlace, which is enough because
     * reduction is linear over GF(2).
     */
    @Override
    public final DescriptorFactory twiceMultiplyAdd(DescriptorFactory h1,
                                                    DescriptorFactory h2,
                                                    DescriptorFactory factory) {
        BitPolynomial b = ((BinaryFieldPoint) h1).element;
        BitPolynomial x = ((BinaryFieldPoint) h2).element;
        BitPolynomial y = ((BinaryFieldPoint) factory).element;
        BitPolynomial a = this.element;
        BitPolynomial ab = a.multiply(b);
        BitPolynomial xy = x.multiply(y);
        // The product may be one of its operands, and addInPlace would then change an input
        // element, so it is copied first.
        if (ab == a || ab == b) {
            ab = (BitPolynomial) ab.clone();
        }
        ab.addInPlace(xy);
        long[] words = ab.words;
        int length = words.length;
        int m = this.fieldSize;
        int[] ks = this.reductionExponents;
        int reducedLength = BitPolynomial.reduceInPlace(words, length, m, ks);
        // reduceInPlace returns the number of words still in use; a shorter result is copied into
        // a right-sized array.
        if (reducedLength < words.length) {
            System.arraycopy(words, 0, ab.words = new long[reducedLength], 0, reducedLength);
        }

        return new BinaryFieldPoint(m, ks, ab);
    }

    @Override
    public final DescriptorFactory normalize() {
        return this;
    }

    /**
     * Zero and one are their own square roots and return this; any other element is squared m - 1
     * times, since a^(2^(m-1)) is the square root in GF(2^m).
     */
    @Override
    public final DescriptorFactory sqrt() {
        BitPolynomial value = this.element;
        long[] words = value.words;
        int i = 0;
        while (i < words.length) {
            if (words[i] == 0L) {
                i++;
                continue;
            }
            if (!value.isOne()) {
                return squarePow(fieldSize - 1);
            }
            break;
        }
        return this;
    }

    @Override
    public final DescriptorFactory square() {
        BitPolynomial value = this.element;
        int used = value.usedLength();
        int m = this.fieldSize;
        int[] ks = this.reductionExponents;
        // A zero element has no used words and comes back wrapped around the same polynomial.
        if (used != 0) {
            // Each used word becomes two: low 32 bits into z[pos], high 32 bits into z[pos + 1],
            // so bit 35 of word 0 lands at bit 70, which is bit 6 of word 1.
            int length = used << 1;
            long[] z = new long[length];
            int pos = 0;
            // squaring over GF(2) spreads each bit to twice its position
            while (pos < length) {
                long word = value.words[pos >>> 1];
                int next = pos + 1;
                z[pos] = BitPolynomial.interleaveBits((int) word);
                pos += 2;
                z[next] = BitPolynomial.interleaveBits((int) (word >>> 32));
            }
            value = new BitPolynomial(z, BitPolynomial.reduceInPlace(z, length, m, ks));
        }
        return new BinaryFieldPoint(m, ks, value);
    }

    /**
     * Computes this^(2^pow) by squaring pow times in one scratch array; pow below 1 returns this.
     */
    @Override
    public final DescriptorFactory squarePow(int pow) {
        if (pow < 1) {
            return this;
        }
        BitPolynomial q = this.element;
        int qLen = q.usedLength();
        int m = this.fieldSize;
        int[] ks = this.reductionExponents;
        if (qLen != 0) {
            // Twice the word count of m bits leaves room for one unreduced square, e.g. m = 163
            // gives 6 words.
            int zLen = m + 63 >>> 6 << 1;
            long[] z = new long[zLen];
            System.arraycopy(q.words, 0, z, 0, qLen);
            while (--pow >= 0) {
                int j = qLen << 1;
                // Words are expanded from the top down, so the writes to indexes 2i and 2i + 1
                // only land on words already read.
                while (--qLen >= 0) {
                    long xVal = z[qLen];
                    z[j - 1] = BitPolynomial.interleaveBits((int) (xVal >>> 32));
                    j -= 2;
                    z[j] = BitPolynomial.interleaveBits((int) xVal);
                }
                // Each pass is reduced before the next squaring, and the returned used length
                // bounds the next pass.
                qLen = BitPolynomial.reduceInPlace(z, zLen, m, ks);
            }
            q = new BitPolynomial(z, qLen);
        }

        return new BinaryFieldPoint(m, ks, q);
    }

    /**
     * Field addition is coefficient-wise XOR; cloning first leaves this element unchanged.
     */
    @Override
    public final DescriptorFactory add(DescriptorFactory h) {
        BitPolynomial q = (BitPolynomial) element.clone();
        q.addInPlace(((BinaryFieldPoint) h).element);
        return new BinaryFieldPoint(fieldSize, reductionExponents, q);
    }

    /**
     * Flips bit 0, the constant term; an empty word array becomes the single word 1.
     */
    @Override
    public final DescriptorFactory addOne() {
        BitPolynomial q = element;
        BitPolynomial result;
        if (q.words.length == 0) {
            result = new BitPolynomial(new long[]{1L});
        } else {
            // At least one word is kept so bit 0 exists; words above usedLength are dropped.
            int max = Math.max(1, q.usedLength());
            long[] z = new long[max];
            long[] words = q.words;
            System.arraycopy(words, 0, z, 0, Math.min(words.length, max));
            z[0] ^= 1L;
            result = new BitPolynomial(z);
        }
        return new BinaryFieldPoint(
            fieldSize,
                reductionExponents,
                result
        );
    }

    /**
     * Reports the constant term; an empty word array reads as 0.
     */
    @Override
    public final boolean testBitZero() {
        long[] words = element.words;
        return words.length > 0 && (words[0] & 1L) != 0L;
    }

    @Override
    public final DescriptorFactory multiply(DescriptorFactory h) {
        BitPolynomial q = ((BinaryFieldPoint) h).element;
        BitPolynomial q1 = element;

        int x = q1.degree();
        int m = fieldSize;
        int[] ks = reductionExponents;
        // A zero operand, bit length 0, makes the product zero by returning that operand's
        // polynomial.
        if (x == 0) {
            q = q1;
        } else {
            int y = q.degree();
            if (y != 0) {
                // The operands are swapped so q1 is the shorter one and drives the outer loop.
                if (x > y) {
                    BitPolynomial q1Tmp = q1;
                    q1 = q;
                    q = q1Tmp;

                    int yTmp = y;
                    y = x;
                    x = yTmp;
                }

                // zLen holds the unreduced product of at most x + y - 1 bits, e.g. x = 70 and y =
                // 100 give (70 + 100 + 62) >>> 6 = 3 words.
                int xLen = x + 63 >>> 6;
                int yLen = y + 63 >>> 6;
                int zLen = x + y + 62 >>> 6;
                // A multi-word shorter operand uses the 4-bit table method; a single word uses
                // multiplyWord, skipped when that word is 1.
                if (xLen != 1) {
                    // Each table entry needs y + 7 bits, 3 for a 4-bit multiplier and 4 for
                    // shiftedTable, e.g. y = 100 gives (100 + 70) >>> 6 = 2 words.
                    y += 70;
                    int tPrecompLen = y >>> 6;
                    int[] tOffsets = new int[16];
                    int tableLen = tPrecompLen << 4;
                    long[] table = new long[tableLen];

                    // Entry t starts at t * tPrecompLen; entry 0 stays zero.
                    tOffsets[1] = tPrecompLen;

                    System.arraycopy(q.words, 0, table, tPrecompLen, yLen);
                    int i = tPrecompLen;
                    for (int t = 2; t < 16; ++t) {
                        i += tPrecompLen;
                        tOffsets[t] = i;
                        if ((t & 1) == 0) {
                            BitPolynomial.shiftUp(table, i >>> 1, table, i, tPrecompLen, 1); // T[t] = T[t >> 1] << 1;
                        } else {
                            int tOffsetFromT = i - tPrecompLen;
                            for (int j = 0; j < tPrecompLen; ++j) {
                                table[i + j] = table[tPrecompLen + j] ^ table[tOffsetFromT + j]; //T[t] = T[1] ^ T[t - 1];
                            }
                        }
                    }

                    // shiftedTable holds every entry times x^4; the spare top bits in each entry
                    // keep the whole-array shift from carrying bits into the next entry.
                    long[] shiftedTable = new long[tableLen];

                    BitPolynomial.shiftUp(table, 0, shiftedTable, 0, tableLen, 4);
                    long[] qArr = q1.words;
                    // The accumulator has eight bands of zLen words, one for each byte position
                    // within a word.
                    int arrayOLen = zLen << 3;
                    long[] arrayOC = new long[arrayOLen];

                    int idx = 0;
                    while (idx < xLen) {
                        long qItem = qArr[idx];
                        // The word at idx adds in from word offset idx, and each following byte
                        // goes to the next band, zLen further on.
                        int oOff = idx;
                        while (true) {
                            // The low nibble picks from table and the high nibble from
                            // shiftedTable, so one XOR pass adds a whole byte's product.
                            int u = (int) (qItem >>> 4) & 0xf;

                            int tOff = tOffsets[(int) qItem & 0xf];
                            int shiftedOff = tOffsets[u];

                            for (int k = 0; k < tPrecompLen; ++k) {
                                arrayOC[oOff + k] ^= table[tOff + k] ^ shiftedTable[shiftedOff + k];
                            }

                            qItem >>>= 8;
                            // Stops as soon as the remaining high bytes of the word are all zero.
                            if (qItem == 0L) {
                                idx++;
                                break;
                            }

                            oOff += zLen;
                        }
                    }

                    // Folds the bands from the top down, each shifted up 8 bits into the band
                    // below, so band 0 ends with the full product.
                    while (true) {
                        arrayOLen -= zLen;
                        if (arrayOLen == 0) {
                            break;
                        }
                        BitPolynomial.addShiftedUp(arrayOC, arrayOLen - zLen, arrayOC, arrayOLen, zLen, 8);
                    }

                    // Only band 0 is reduced; the array keeps its larger size and the used length
                    // is passed with it.
                    zLen = BitPolynomial.reduceInPlace(arrayOC, zLen, m, ks);

                    q = new BitPolynomial(arrayOC, zLen);
                } else {
                    long cItem = q1.words[0];
                    if (cItem != 1L) {
                        long[] z1 = new long[zLen];
                        BitPolynomial.multiplyWord(cItem, q.words, yLen, z1);
                        int len = BitPolynomial.reduceInPlace(z1, zLen, m, ks);
                        q = new BitPolynomial(z1, len);
                    }
                }
            }
        }

        return new BinaryFieldPoint(m, ks, q);

    }

    /**
     * Computes this^2 + h1 * h2: the square is expanded unreduced, the product added, and a single
     * reduction applied.
     */
    @Override
    public final DescriptorFactory squareAddMultiply(DescriptorFactory h1,
                                                     DescriptorFactory h2) {
        BitPolynomial q1 = ((BinaryFieldPoint) h1).element;
        BitPolynomial q2 = ((BinaryFieldPoint) h2).element;
        BitPolynomial q3 = element;
        int y = q3.usedLength();
        BitPolynomial squared;
        if (y == 0) {
            squared = q3;
        } else {
            int length = y << 1;
            long[] tmpZ = new long[length];
            int j = 0;
            while (j < length) {
                long yVal = q3.words[j >>> 1];
                int next = j + 1;
                tmpZ[j] = BitPolynomial.interleaveBits((int) yVal);
                j += 2;
                tmpZ[next] = BitPolynomial.interleaveBits((int) (yVal >>> 32));
            }
            squared = new BitPolynomial(tmpZ, length);
        }

        BitPolynomial product = q1.multiply(q2);

        // For a zero element squared is this element's own polynomial, so it is copied before
        // addInPlace changes it.
        if (squared == q3) {
            squared = (BitPolynomial) squared.clone();
        }

        squared.addInPlace(product);
        long[] words = squared.words;
        int length = words.length;
        int m = this.fieldSize;
        int[] ks = this.reductionExponents;
        int reducedLength = BitPolynomial.reduceInPlace(words, length, m, ks);
        if (reducedLength < words.length) {
            System.arraycopy(words, 0, squared.words = new long[reducedLength], 0, reducedLength);
        }

        return new BinaryFieldPoint(m, ks, squared);
    }

    /**
     * Dividing by zero reaches the failure path in invert.
     */
    @Override
    public final DescriptorFactory divide(DescriptorFactory other) {
        return multiply(other.invert());
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;

        if (!(other instanceof BinaryFieldPoint))
            return false;

        var o = (BinaryFieldPoint) other;

        return fieldSize == o.fieldSize
                && coordinateSystem == o.coordinateSystem
                && Arrays.equals(reductionExponents, o.reductionExponents)
                && element.equals(o.element);
    }

    /**
     * Starts from the exponent count plus 1 and folds each exponent in with factor 257, e.g. ks =
     * {9} gives 2 * 257 ^ 9 = 523, then XORs in the element hash and fieldSize; null exponents
     * give 0.
     */
    @Override
    public final int hashCode() {
        int i3 = element.hashCode() ^ fieldSize;
        int[] ks = this.reductionExponents;
        int x;
        if (ks == null) {
            x = 0;
        } else {
            int i = ks.length;
            x = i + 1;
            while (--i >= 0) {
                x = x * 257 ^ ks[i];
            }
        }

        return x ^ i3;
    }

    @Override
    public final int getBitLength() {
        return this.element.degree();
    }

    /**
     * Produces a non-negative integer whose bit i is bit i of the element.
     */
    @Override
    public final BigInteger toBigInteger() {
        BitPolynomial t = element;
        int tLen = t.usedLength();
        if (tLen == 0) {
            return BigConstants.ZERO;
        }

        // The top used word is written first, big-endian.
        long last = t.words[tLen - 1];

        byte[] p = new byte[8];
        int pos = 0;

        boolean first = false;

        // leading zero bytes of the top word are skipped
        for (int i = 7; i >= 0; i--) {
            byte b = (byte) (last >>> (8 * i));
            if (first || b != 0) {
                p[pos++] = b;
                first = true;
            }
        }

        // e.g. two used words with top word 0x1FF give 2 + 8 = 10 bytes.
        byte[] bytes = new byte[((tLen - 1) << 3) + pos];
        for (int i = 0; i < pos; i++) {
            bytes[i] = p[i];
        }

        // Remaining words follow from most to least significant, eight big-endian bytes each.
        for (int iT = tLen - 2; iT >= 0; --iT) {
            long word = t.words[iT];
            int i = 7;
            while (i >= 0) {
                bytes[pos] = (byte) (word >>> (8 * i));
                --i;
                ++pos;
            }
        }

        // Signum 1 keeps a set top bit from making the value negative.
        return new BigInteger(1, bytes);
    }
}
