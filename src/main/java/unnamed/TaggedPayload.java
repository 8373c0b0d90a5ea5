/*
 * Encodable pair of an algorithm identifier and an octet payload, encoded as a two-element
 * sequence. The constructors wrap the payload bytes in an OctetBlock, taken either directly or
 * from another object's primitive encoding. fromObject parses such a pair back after checking its
 * size.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class TaggedPayload extends EncodableObject {
    public AlgorithmId algorithm;
    public OctetData payload;

    public TaggedPayload(AlgorithmId algId, byte[] payload) {
        this.payload = new OctetBlock(payload, 0);
        this.algorithm = algId;
    }

    public TaggedPayload(AlgorithmId algId, EncodableObject object) throws IOException {
        // The object is encoded first, so the payload holds its encoded bytes rather than the
        // object. Encoding can throw IOException.
        this.payload = new OctetBlock(object.toPrimitive().encoded(), 0);
        this.algorithm = algId;
    }

    public final PrimitiveObject getPayloadObject() {
        // The stored bytes are parsed back into a primitive on every call.
        return PrimitiveObject.fromBytes(this.payload.bytes());
    }

    @Override
    public final PrimitiveObject toPrimitive() {
        return new PairSequence(this.algorithm, this.payload);
    }

    /**
     * Returns an existing TaggedPayload as is and null for null. Otherwise it reads the first
     * sequence element as the algorithm and the second as the payload.
     */
    public static TaggedPayload fromObject(Object o) {
        ObjectSequence seq;
        if (o instanceof TaggedPayload) {
            return (TaggedPayload) o;
        } else if (o != null) {
            seq = ObjectSequence.from(o);
        } else {
            return null;
        }
        TaggedPayload result = new TaggedPayload();
        if (seq.size() == 2) {
            Enumeration e = seq.elements();
            result.algorithm = AlgorithmId.from(e.nextElement());
            result.payload = OctetData.from(e.nextElement());
            return result;
        }
        // Any size other than 2 is reported with the size through ErrorHelpers.reportInvalid. Null
        // is returned if that call returns.
        ErrorHelpers.reportInvalid(seq.size(), "Bad sequence size: ");
        return null;
    }

    public TaggedPayload() {
    }
}
