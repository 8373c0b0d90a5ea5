/*
 * Contract that pairs a schema descriptor with decoding from a Decoder and encoding to a
 * StreamingJsonEncoder.
 */
package unnamed;

public interface Serializer {
	public SerialDescriptor schema ();
	
	public Object deserialize (final Decoder decoder);
	
	public void serialize (final StreamingJsonEncoder encoder, final Object value);
}
