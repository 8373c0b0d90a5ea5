/*
 * Models a two-element ASN.1 sequence made of a Version and a Payload. It can be parsed by
 * position from an Asn1Array, or built from a Payload with Version.DEFAULT. toPrimitive writes
 * both back in the same order as a DER sequence.
 */
package unnamed;

public final class PairSequence extends SequenceBase {
    public final Version version;
    public final Payload payload;

    public PairSequence(Asn1Array seq) {
        // Element 0 must be the version and element 1 the payload; a shorter sequence fails inside
        // getAt.
        this.version = Version.getInstance(seq.getAt(0));
        this.payload = Payload.fromObject(seq.getAt(1));
    }

    /**
     * Returns an existing PairSequence unchanged, returns null for null, and otherwise converts
     * the object through Asn1Array.from before parsing it.
     */
    public static final PairSequence fromObject(Object obj) {
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }
        if (obj == null) return null;
        return new PairSequence(Asn1Array.from(obj));
    }

    public PairSequence(Payload payload) {
        this.version = Version.DEFAULT;
        this.payload = payload;
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        final Builder builder = new Builder();
        builder.add(this.version);
        builder.add(this.payload);
        final DerSequence sequence = new DerSequence(builder, false);
        // Length is not known yet and gets computed on encoding.
        sequence.encodedLength = -1;
        return sequence;
    }
}
