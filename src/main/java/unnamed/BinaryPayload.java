/*
 * Holds five byte arrays (header, body, footer, signature and checksum) with a PayloadType that is
 * handed to ByteArrayBase along with the flag true. Each array goes through HashHelper.copyBytes
 * before it is stored in its final field.
 */
package unnamed;

public final class BinaryPayload extends ByteArrayBase {
    public final byte[] mHeader;
    public final byte[] mBody;
    public final byte[] mFooter;
    public final byte[] mSignature;
    public final byte[] mChecksum;

    public BinaryPayload(PayloadType env, byte[] header, byte[] body, byte[] footer, byte[] signature, byte[] checksum) {
        super(env, true);
        this.mHeader = HashHelper.copyBytes(header);
        this.mBody = HashHelper.copyBytes(body);
        this.mFooter = HashHelper.copyBytes(footer);
        this.mSignature = HashHelper.copyBytes(signature);
        this.mChecksum = HashHelper.copyBytes(checksum);
    }
}
