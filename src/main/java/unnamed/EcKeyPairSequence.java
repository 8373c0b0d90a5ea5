/*
 * Encodes an EC key record as an ASN.1 sequence of up to three fields. When the algorithm
 * identifier matches either of the two field types in CurveFieldIds, both curve coefficients are
 * written as fixed-length octet strings. The public key bytes, if set, follow as a bit string. An
 * identifier that matches neither type yields no coefficient fields, and both branches encode the
 * coefficients identically.
 */
package unnamed;

import java.math.BigInteger;

public final class EcKeyPairSequence extends AsnObject implements CurveFieldIds {
    public EcCurveParams keyPair;
    public byte[] publicKeyBytes;
    public Oid algorithm;

    @Override
    public final AsnStream toASN1Primitive() {
        EcCurveParams pair = this.keyPair;
        FieldDescriptor vec = new FieldDescriptor(3);
        if (this.algorithm.matches(CurveFieldIds.FIRST_FIELD_TYPE)) {
            DescriptorFactory d = pair.firstCoefficient;
            int len = d.getByteLength();
            BigInteger bi = d.toBigInteger();
            byte[] bytes = bi.toByteArray();
            // BigInteger.toByteArray is big-endian two's complement and may carry a leading zero
            // sign byte, so the array is cut or padded to the element's byte length. With len 32
            // and a 33-byte array, the first byte is dropped and the last 32 are kept.
            if (len < bytes.length) {
                byte[] tmp = new byte[len];
                System.arraycopy(bytes, bytes.length - len, tmp, 0, len);
                bytes = tmp;
            } else if (len > bytes.length) {
                byte[] tmp2 = new byte[len];
                System.arraycopy(bytes, 0, tmp2, tmp2.length - bytes.length, bytes.length);
                bytes = tmp2;
            }
            OctetData octet = new OctetData(bytes, 0);
            vec.add(octet);
            // The second coefficient gets the same fixed-length treatment, using its own byte
            // length.
            DescriptorFactory e = pair.secondCoefficient;
            int len2 = e.getByteLength();
            BigInteger bi2 = e.toBigInteger();
            byte[] bytes2 = bi2.toByteArray();
            byte[] tmp3;
            if (len2 < bytes2.length) {
                tmp3 = new byte[len2];
                System.arraycopy(bytes2, bytes2.length - len2, tmp3, 0, len2);
                bytes2 = tmp3;
            } else if (len2 > bytes2.length) {
                tmp3 = new byte[len2];
                System.arraycopy(bytes2, 0, tmp3, tmp3.length - bytes2.length, bytes2.length);
                bytes2 = tmp3;
            }
            octet = new OctetData(bytes2, 0);
            vec.add(octet);
        } else if (this.algorithm.matches(CurveFieldIds.SECOND_FIELD_TYPE)) {
            DescriptorFactory d = pair.firstCoefficient;
            int len = d.getByteLength();
            BigInteger bi = d.toBigInteger();
            byte[] bytes = bi.toByteArray();
            if (len < bytes.length) {
                byte[] tmp = new byte[len];
                System.arraycopy(bytes, bytes.length - len, tmp, 0, len);
                bytes = tmp;
            } else if (len > bytes.length) {
                byte[] tmp2 = new byte[len];
                System.arraycopy(bytes, 0, tmp2, tmp2.length - bytes.length, bytes.length);
                bytes = tmp2;
            }
            OctetData octet = new OctetData(bytes, 0);
            vec.add(octet);
            DescriptorFactory e = pair.secondCoefficient;
            int len2 = e.getByteLength();
            BigInteger bi2 = e.toBigInteger();
            byte[] bytes2 = bi2.toByteArray();
            byte[] tmp3;
            if (len2 < bytes2.length) {
                tmp3 = new byte[len2];
                System.arraycopy(bytes2, bytes2.length - len2, tmp3, 0, len2);
                bytes2 = tmp3;
            } else if (len2 > bytes2.length) {
                tmp3 = new byte[len2];
                System.arraycopy(bytes2, 0, tmp3, tmp3.length - bytes2.length, bytes2.length);
                bytes2 = tmp3;
            }
            octet = new OctetData(bytes2, 0);
            vec.add(octet);
        }
        // A null public key leaves the sequence with only the coefficient fields.
        byte[] pubBytes = this.publicKeyBytes;
        if (pubBytes != null) {
            BitData field = new BitData(pubBytes, 0);
            vec.add(field);
        }
        EncodedSequence seq = new EncodedSequence(vec, false);
        seq.cachedLength = -1;
        return seq;
    }
}
