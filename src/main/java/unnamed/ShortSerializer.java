/*
 * Serializes kotlin.Short as a primitive SHORT. Decoding delegates to the decoder's short reader,
 * and encoding accepts any Number and narrows it with shortValue.
 */
package unnamed;

public final class ShortSerializer implements Serializer {

    public static final PrimitiveDescriptor descriptor;
    public static final ShortSerializer INSTANCE = new ShortSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeShort();
    }

    @Override
    public final SerialDescriptor schema() {
        return descriptor;
    }

    @Override
    public final void serialize(StreamingJsonEncoder streamingJsonEncoder, Object obj) {
        // shortValue keeps only the low 16 bits, so an Int of 70000 would encode as 4464.
        streamingJsonEncoder.encodeShort(((Number) obj).shortValue());
    }

    static {
        descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);
    }
}
