/*
 * Parses a 57-byte compressed curve point into coordinate limbs and encodes it back. Bytes 0..55
 * hold y and bit 7 of byte 56 holds the parity of x. The parsing constructor rejects y outside the
 * field and y with no matching x, then recovers x by a modular square root. publicPoint is the
 * state shared by both constructors and getEncoded.
 */
package unnamed;

public final class Ed448PublicKey extends AsymmetricKey {
    /**
     * Holds 32 ints: the x limbs in indexes 0..15 and the y limbs in 16..31, as laid out by the
     * parsing constructor.
     */
    public final ActivityHolder publicPoint;

    public Ed448PublicKey(byte[] encoded) {
        super(false);
        // Any other length skips parsing and fails with the length message.
        if (encoded.length == 57) {
            byte[] data = new byte[57];
            System.arraycopy(encoded, 0, data, 0, 57);
            int[] prime = ConfigKeys.PRIME;
            ActivityHolder point = null;
            // Bits 0..6 of the last byte must be zero and only bit 7, the x sign, may be set;
            // otherwise point stays null and the key is rejected.
            if ((data[56] & Byte.MAX_VALUE) == 0) {
                // Compares the 14 words of y with the prime from the top down. diff stays zero
                // while every higher word equals the prime's word, and in that state a larger word
                // means y exceeds the prime. nonZero ORs the words together to spot y values whose
                // upper words are all zero.
                int nonZero = DimensionValue.decode32(data, 52);
                int diff = nonZero ^ prime[13];
                boolean belowPrime = true;
                for (int i = 12; i > 0; i--) {
                    int word = DimensionValue.decode32(data, i * 4);
                    if (diff == 0 && DescriptorFactory.compareUnsigned(word, prime[i]) > 0) {
                        belowPrime = false;
                        break;
                    }
                    nonZero |= word;
                    diff |= word ^ prime[i];
                }
                if (belowPrime) {
                    int low = DimensionValue.decode32(data, 0);
                    // rejects values at or below 1 and at or above p - 1
                    if (!(nonZero == 0 && DescriptorFactory.compareUnsigned(low, 1) <= 0
                            || diff == 0 && DescriptorFactory.compareUnsigned(low, prime[0] - 1) >= 0)) {
                        // Recovers x from y. With u = 1 - y^2 and v = 1 + c*y^2, where c is the
                        // constant mulByCurveParam multiplies by, x must satisfy x^2*v = u.
                        int[] x = new int[16];
                        int[] y = new int[16];
                        int sign = (data[56] & 128) >>> 7;
                        // Each call turns 7 bytes into two limbs, so the eight calls fill all 16
                        // limbs of y from bytes 0..55.
                        ConfigKeys.decode56(0, 0, data, y);
                        ConfigKeys.decode56(7, 2, data, y);
                        ConfigKeys.decode56(14, 4, data, y);
                        ConfigKeys.decode56(21, 6, data, y);
                        ConfigKeys.decode56(28, 8, data, y);
                        ConfigKeys.decode56(35, 10, data, y);
                        ConfigKeys.decode56(42, 12, data, y);
                        ConfigKeys.decode56(49, 14, data, y);
                        int[] u = new int[16];
                        int[] v = new int[16];
                        ConfigKeys.sqr(y, u);
                        ConfigKeys.mulByCurveParam(u, v);
                        ConfigKeys.sub(new int[16], u, u);
                        u[0] = 1 + u[0];
                        v[0] = 1 + v[0];
                        // These steps leave u3v holding u^3*v and u5v3 holding u^5*v^3, the two
                        // inputs of the root formula root = u^3*v*(u^5*v^3)^e.
                        int[] u3v = new int[16];
                        int[] u5v3 = new int[16];
                        ConfigKeys.sqr(u, u3v);
                        ConfigKeys.mul(u3v, v, u3v);
                        ConfigKeys.sqr(u3v, u5v3);
                        ConfigKeys.mul(u3v, u, u3v);
                        ConfigKeys.mul(u5v3, u, u5v3);
                        ConfigKeys.mul(u5v3, v, u5v3);
                        // pow<n> holds u5v3^(2^n - 1)
                        int[] root = new int[16];
                        int[] pow2 = new int[16];
                        ConfigKeys.sqr(u5v3, pow2);
                        ConfigKeys.mul(u5v3, pow2, pow2);
                        int[] pow3 = new int[16];
                        ConfigKeys.sqr(pow2, pow3);
                        ConfigKeys.mul(u5v3, pow3, pow3);
                        int[] pow6 = new int[16];
                        ConfigKeys.sqrN(3, pow3, pow6);
                        ConfigKeys.mul(pow3, pow6, pow6);
                        int[] pow9 = new int[16];
                        ConfigKeys.sqrN(3, pow6, pow9);
                        ConfigKeys.mul(pow3, pow9, pow9);
                        int[] pow18 = new int[16];
                        ConfigKeys.sqrN(9, pow9, pow18);
                        ConfigKeys.mul(pow9, pow18, pow18);
                        int[] pow19 = new int[16];
                        ConfigKeys.sqr(pow18, pow19);
                        ConfigKeys.mul(u5v3, pow19, pow19);
                        int[] pow37 = new int[16];
                        ConfigKeys.sqrN(18, pow19, pow37);
                        ConfigKeys.mul(pow18, pow37, pow37);
                        int[] pow74 = new int[16];
                        ConfigKeys.sqrN(37, pow37, pow74);
                        ConfigKeys.mul(pow37, pow74, pow74);
                        int[] pow111 = new int[16];
                        ConfigKeys.sqrN(37, pow74, pow111);
                        ConfigKeys.mul(pow37, pow111, pow111);
                        int[] pow222 = new int[16];
                        ConfigKeys.sqrN(111, pow111, pow222);
                        ConfigKeys.mul(pow111, pow222, pow222);
                        int[] pow223 = new int[16];
                        ConfigKeys.sqr(pow222, pow223);
                        ConfigKeys.mul(u5v3, pow223, pow223);
                        // shifted is pow223 squared 223 times. Multiplying it by pow222 gives the
                        // exponent (2^223 - 1)*2^223 + 2^222 - 1, and the multiply by u3v
                        // completes the candidate root.
                        int[] shifted = new int[16];
                        ConfigKeys.sqrN(223, pow223, shifted);
                        ConfigKeys.mul(shifted, pow222, root);
                        ConfigKeys.mul(root, u3v, root);
                        // Accepts root only if root^2*v - u comes out as zero; otherwise u/v has
                        // no square root and the key is rejected.
                        int[] check = new int[16];
                        ConfigKeys.sqr(root, check);
                        ConfigKeys.mul(check, v, check);
                        ConfigKeys.sub(u, check, check);
                        // The reduce passes run before each isZero test and before the parity
                        // read, because those look at the limbs directly.
                        ConfigKeys.reduce(1, check);
                        ConfigKeys.reduce(-1, check);
                        if (ConfigKeys.isZero(check) != 0) {
                            ConfigKeys.copy(0, 0, root, x);
                            ConfigKeys.reduce(1, x);
                            ConfigKeys.reduce(-1, x);
                            // A sign bit of 1 with x equal to zero is rejected, because zero has
                            // no other root to choose.
                            if (sign != 1 || ConfigKeys.isZero(x) == 0) {
                                // When the low bit of x differs from the sign bit, x is replaced
                                // by 0 - x. With an odd prime, an odd nonzero root becomes even.
                                if (sign != (x[0] & 1)) {
                                    ConfigKeys.sub(new int[16], x, x);
                                    ConfigKeys.reduce(1, x);
                                    ConfigKeys.reduce(-1, x);
                                }
                                int[] coords = new int[32];
                                ConfigKeys.copy(0, 0, x, coords);
                                ConfigKeys.copy(0, 16, y, coords);
                                point = new ActivityHolder(11, coords);
                            }
                        }
                    }
                }
            }
            // Every failed check above leaves point null, so each one ends in the invalid-key
            // error.
            if (point != null) {
                this.publicPoint = point;
                return;
            }
            Preconditions.fail("invalid public key");
            throw null;
        }
        Preconditions.fail("'buf' must have length 57");
        throw null;
    }

    /**
     * Stores the point as given, without any of the checks the byte constructor applies.
     */
    public Ed448PublicKey(ActivityHolder point) {
        super(false);
        this.publicPoint = point;
    }

    public final byte[] getEncoded() {
        byte[] encoded = new byte[57];
        ActivityHolder point = this.publicPoint;
        int[] coords = (int[]) point.value;
        // Writes y from limb 16 onward into bytes 0..55, 7 bytes per two limbs; byte 56 then gets
        // only the low bit of x in bit 7, mirroring the parser.
        ConfigKeys.encode56(16, 0, encoded, coords);
        ConfigKeys.encode56(18, 7, encoded, coords);
        ConfigKeys.encode56(20, 14, encoded, coords);
        ConfigKeys.encode56(22, 21, encoded, coords);
        ConfigKeys.encode56(24, 28, encoded, coords);
        ConfigKeys.encode56(26, 35, encoded, coords);
        ConfigKeys.encode56(28, 42, encoded, coords);
        ConfigKeys.encode56(30, 49, encoded, coords);
        coords = (int[]) point.value;
        encoded[56] = (byte) ((coords[0] & 1) << 7);
        return encoded;
    }
}
