/*
 * Serializes kotlin.time.Duration as ISO-8601 duration text. Decoding parses the string back into
 * the raw long and boxes it; encoding writes the ISO text, wrapped in quotes, as raw output.
 */
package unnamed;

import kotlin.time.Duration;

public final class DurationSerializer implements Serializer {

    public static final PrimitiveDescriptor descriptor;
    public static final DurationSerializer INSTANCE = new DurationSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        // Text that is not a valid ISO duration makes parseIsoString throw.
        long rawValue = Duration.Companion.parseIsoString_UwyO8pc(decoder.decodeString());
        return Duration.box_impl(rawValue);
    }

    @Override
    public final SerialDescriptor schema() {
        return descriptor;
    }

    @Override
    public final void serialize(StreamingJsonEncoder streamingJsonEncoder, Object obj) {
        long rawValue = ((Duration) obj).unbox_impl();
        streamingJsonEncoder.writeRaw("\"" + Duration.toIsoString_impl(rawValue) + "\"");
    }

    static {
        descriptor = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKind.STRING);
    }
}
