/*
 * Encodes a Uuid as its string form and decodes it by parsing that string back.
 */
package unnamed;

import kotlin.uuid.Uuid;

/**
 * Serializes kotlin.uuid.Uuid as string
 */
public final class UuidSerializer implements KSerializer {
    /**
     * Serial name kotlin.uuid.Uuid with kind PrimitiveKind.U, shared by every instance.
     */
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.uuid.Uuid", PrimitiveKind.U);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder input) {
        // A string that parse rejects makes this throw instead of returning a value.
        return Uuid.Companion.parse(input.decodeString());
    }

    @Override
    public final void serialize(Encoder output, Object value) {
        Uuid uuid = (Uuid) value;
        output.encodeString(uuid.toString());
    }

    // Singleton instance
    public static final UuidSerializer INSTANCE = new UuidSerializer();
}
