/*
 * Writes each value by turning it into its canonical primitive form and encoding that into this
 * stream, which wraps a ByteArrayOutputStream; array writes do this per element in array order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class StreamingOutputWriter extends EncodedOutputStream {
    public StreamingOutputWriter(ByteArrayOutputStream stream) {
        super(stream);
    }

    /**
     * Returns this writer, typed as the subclass.
     */
    @Override
    public final StreamingOutputWriter self() {
        return this;
    }

    @Override
    public final void writeObjects(Encodable[] values) throws IOException {
        // Each Encodable is first converted to a primitive, unlike writeValues whose elements
        // already are primitives.
        for (Encodable value : values) {
            value.toPrimitive().toCanonical().encode(this, true);
        }
    }

    @Override
    public final void writeValue(Primitive value) throws IOException {
        value.toCanonical().encode(this, true);
    }

    @Override
    public final void writeValues(Primitive[] values) throws IOException {
        for (Primitive value : values) {
            value.toCanonical().encode(this, true);
        }
    }
}
