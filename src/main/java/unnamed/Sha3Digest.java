/*
 * SHA-3 hash built on KeccakDigest. The constructor checks the size before the superclass sees it,
 * and doFinal pads, writes the output and resets.
 */
package unnamed;

public final class Sha3Digest extends KeccakDigest {
    public Sha3Digest(int bitLength) {
        super(checkBitLength(bitLength));
    }

    // Only the standard SHA-3 output sizes are accepted.
    private static int checkBitLength(int bitLength) {
        switch(bitLength) {
            case 224:
            case 256:
            case 384:
            case 512:
                return bitLength;
            default:
                ArgumentErrors.raise(StringHelper.formatWithInt(bitLength, "'bitLength' ", " not supported for SHA-3"));
                // Reached only if ArgumentErrors.raise returns; throwing null then raises a
                // NullPointerException.
                throw null;
        }
    }

    @Override
    public final int doFinal(byte[] out, int outOff) {
        // Appends the two SHA-3 domain-separation bits before squeezing. The reset afterwards lets
        // the same object hash new input.
        absorbBits(2, 2);
        this.squeeze(out, outOff, this.outputLength);
        this.reset();
        return this.getDigestSize();
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA3-" + this.outputLength;
    }
}
