/*
 * pairs a parameter set with a key byte array and a value byte array. parse reads a 4-byte id,
 * looks the set up in ParamSet.registry, then reads a key of elementLength bytes and a value of
 * elementCount * elementLength bytes. getEncoded writes the same layout back, and equals and
 * hashCode compare all three parts.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ParamBlob implements EncodedKey {
    public final ParamSet params;
    public final byte[] keyBytes;
    public final byte[] valueBytes;

    public ParamBlob(ParamSet params, byte[] keyBytes, byte[] valueBytes) {
        this.params = params;
        this.keyBytes = keyBytes;
        this.valueBytes = valueBytes;
    }

    /**
     * a ParamBlob is returned as is; byte arrays and other InputStreams are wrapped and passed
     * back through this method until a DataInputStream is read.
     */
    public static ParamBlob parse(Object in) throws IOException {
        if (in instanceof ParamBlob) return (ParamBlob) in;
        if (in instanceof DataInputStream) {
            DataInputStream dis = (DataInputStream) in;
            int paramId = dis.readInt();
            ParamSet params = (ParamSet) ParamSet.registry.get(paramId);
            byte[] keyBytes = new byte[params.elementLength];
            dis.readFully(keyBytes);
            // e.g. elementCount 4 and elementLength 32 read a 32-byte key and a 128-byte value; a
            // stream that ends too soon makes readFully throw EOFException.
            byte[] valueBytes = new byte[params.elementCount * params.elementLength];
            dis.readFully(valueBytes);
            return new ParamBlob(params, keyBytes, valueBytes);
        } else if (in instanceof byte[]) {
            DataInputStream dis = null;
            try {
                dis = new DataInputStream(new java.io.ByteArrayInputStream((byte[]) in));
                return parse(dis);
            } finally {
                // the wrapping stream is closed even when parsing throws.
                if (dis != null) dis.close();
            }
        } else if (in instanceof InputStream) {
            return parse(NodeCoordinator.wrapInput((InputStream) in));
        }
        // null is returned only if Checks.fail comes back without throwing.
        Checks.fail(MessageText.withPrefix(in, "cannot parse "));
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ParamBlob that = (ParamBlob) obj;
        // parameter sets match by reference, not by equals.
        if (params != that.params) return false;
        if (!Arrays.equals(keyBytes, that.keyBytes)) return false;
        return Arrays.equals(valueBytes, that.valueBytes);
    }

    @Override
    public byte[] getEncoded() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // three zero bytes followed by the low byte of the id form the big-endian int that parse
        // reads, so ids 0 to 255 round-trip; e.g. id 7 is written as 00 00 00 07.
        baos.write(0);
        baos.write(0);
        baos.write(0);
        baos.write((byte) params.id);
        try {
            baos.write(keyBytes);
        } catch (Exception e) {
            ComposeWarnings.report(e.getMessage(), e);
            return null;
        }
        try {
            baos.write(valueBytes);
        } catch (Exception e) {
            ComposeWarnings.report(e.getMessage(), e);
            return null;
        }
        return baos.toByteArray();
    }

    @Override
    public int hashCode() {
        // hashes the same three parts that equals compares, so equal blobs get equal hashes.
        int result = params != null ? params.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(keyBytes);
        result = 31 * result + Arrays.hashCode(valueBytes);
        return result;
    }
}
