/*
 * Serializes ULong as an inline Long by reusing its bits; values above Long.MAX_VALUE travel as
 * negatives and convert back unchanged.
 */
package unnamed

object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        createInline(Long.serializer(), "kotlin.ULong")

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
