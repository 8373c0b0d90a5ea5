/*
 * Holds raw bytes as one primitive ASN.1 value. Equality and hashing use the byte contents,
 * encoding writes them under tag number 20, and toString reads them as Latin-1 text.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends AsnStream {
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int hashCode() {
        return HashHelper.hashBytes(bytes);
    }

    @Override
    public final boolean isEqualTo(AsnStream asnStream) {
        // Only another OctetStringValue can be equal, and then only when it has the same bytes in
        // the same order.
        if (!(asnStream instanceof OctetStringValue)) {
            return false;
        }
        OctetStringValue stringValue = (OctetStringValue) asnStream;
        return Arrays.equals(bytes, stringValue.bytes);
    }

    @Override
    public final void encode(AsnEncoder asnEncoder, boolean withTag) throws IOException {
        asnEncoder.encode(20, withTag, bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Counts the content bytes plus whatever AsnEncoder.lengthOf adds for the withTag flag.
        return AsnEncoder.lengthOf(bytes.length, withTag);
    }

    @Override
    public final String toString() {
        return AsciiStrings.toLatin1(bytes);
    }
}
