/*
 * Models a three-integer ASN.1 sequence. fromSequence reads one back into a triple, and
 * toASN1Primitive writes the three values out in the same first, second, third order.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class BigIntegerTriple extends AsnObject {
    public AsnInteger first;
    public AsnInteger second;
    public AsnInteger third;

    public BigIntegerTriple(BigInteger x, BigInteger y, BigInteger z) {
        this.first = new AsnInteger(x);
        this.second = new AsnInteger(y);
        this.third = new AsnInteger(z);
    }

    /**
     * A null stream returns null. Otherwise the decoded sequence must hold exactly three elements,
     * which are taken in order. Any other size goes to ComposeWarnings.failWithValue with that
     * size (a two-element sequence reports 2), and then null is returned.
     */
    public static BigIntegerTriple fromSequence(AsnStream asnStream) {
        if (asnStream == null) return null;
        AsnSequence seq = AsnSequence.from(asnStream);
        BigIntegerTriple triple = new BigIntegerTriple();
        if (seq.size() == 3) {
            Enumeration e = seq.elements();
            triple.first = AsnInteger.from(e.nextElement());
            triple.second = AsnInteger.from(e.nextElement());
            triple.third = AsnInteger.from(e.nextElement());
            return triple;
        }
        ComposeWarnings.failWithValue(seq.size(), "Bad sequence size: ");
        return null;
    }

    @Override
    public final AsnStream toASN1Primitive() {
        FieldDescriptor vec = new FieldDescriptor(3);
        vec.add(this.first);
        vec.add(this.second);
        vec.add(this.third);
        EncodedSequence seq = new EncodedSequence(vec, false);
        seq.cachedLength = -1;
        return seq;
    }

    public BigIntegerTriple() {}
}
