/*
 * Singleton serializer for kotlin.Nothing. schema returns the shared descriptor, while deserialize
 * and serialize always throw SerializationError.
 */
package unnamed;

public final class NothingSerializer implements Serializer {
    public static final NothingSerializer instance;
    public static final NothingDescriptor descriptor;

    static {
        NothingSerializer deserializer = new NothingSerializer();
        instance = deserializer;
        descriptor = NothingDescriptor.instance;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new SerializationError("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final SerialDescriptor schema() {
        return descriptor;
    }

    @Override
    public final void serialize(StreamingJsonEncoder encoder, Object value) {
        // The cast and getClass make a non-Void value throw ClassCastException, and a null value
        // throw NullPointerException, before the SerializationError is reached.
        Void nothing = (Void) value;
        nothing.getClass();
        throw new SerializationError("'kotlin.Nothing' cannot be serialized");
    }
}
