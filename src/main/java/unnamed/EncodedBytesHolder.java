/*
 * Keeps an encoded byte array with the parameters given to the base class. The array passes
 * through HashHelper.copyBytes both when stored and when returned.
 */
package unnamed;

public final class EncodedBytesHolder
extends ByteArrayBase {
    public final byte[] encoded;

    public EncodedBytesHolder(HqcParameters hqcParameters, byte[] byArray) {
        super(hqcParameters);
        this.encoded = HashHelper.copyBytes(byArray);
    }

    public final byte[] getEncoded() {
        return HashHelper.copyBytes(this.encoded);
    }
}
