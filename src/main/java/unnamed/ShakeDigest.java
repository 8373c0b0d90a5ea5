/*
 * A SHAKE digest on top of SpongeDigest whose one-argument constructor accepts only 128 or 256.
 * finish and writeOutput both run absorbOutput and then reset, so each call yields one output.
 */
package unnamed;

public final class ShakeDigest extends SpongeDigest {
    public ShakeDigest(int bitLength) {
        super(checkBitLength(bitLength));
    }

    // Only the 128 and 256 bit variants are accepted.
    private static int checkBitLength(int bitLength) {
        if (bitLength != 128 && bitLength != 256) {
            Checks.fail(StringBuilderHelper.join(bitLength, "'bitStrength' ", " not supported for SHAKE"));
            // If fail returns normally, throwing null raises a NullPointerException, so an
            // unsupported length never reaches the return.
            throw null;
        }
        return bitLength;
    }

    public final void writeOutput(byte[] arrayOfByte, int offset, int length) {
        absorbOutput(arrayOfByte, offset, length);
        reset();
    }

    @Override
    public final int finish(byte[] arrayOfByte, int offset) {
        // The length is in bytes, not bits: outputBits 256 gives 64 bytes, which absorbOutput
        // turns back into 512 bits to squeeze.
        int outputLength = outputBits / 4; // Размер выходного массива
        writeOutput(arrayOfByte, offset, outputLength);
        return outputLength;
    }

    @Override
    public final String algorithmName() {
        return "SHAKE" + outputBits;
    }

    @Override
    public final int outputSize() {
        return outputBits / 4;
    }

    public final void absorbOutput(byte[] arrayOfByte, int offset, int length) {
        if (!squeezing)
            absorbBits(15, 4);
        squeeze(arrayOfByte, offset, length * 8L);
    }

    @Override
    public final ServiceProperties serviceProperties() {
        return new DigestProperties(algorithmName(), 3);
    }

    /**
     * Skips checkBitLength, and extra is ignored.
     */
    public ShakeDigest(int bitLength, int extra) {
        super(bitLength);
    }
}
