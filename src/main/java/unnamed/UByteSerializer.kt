/*
 * Serializes UByte as a signed byte behind an inline descriptor. toByte and toUByte keep the bits,
 * so 200 is written as -56 and read back as 200.
 */
package unnamed

object UByteSerializer : KSerializer<UByte> {
    override val descriptor: SerialDescriptor =
        inlinePrimitiveDescriptor(ByteSerializer, "kotlin.UByte")

    override fun deserialize(decoder: Decoder): UByte =
        decoder.decodeInline(descriptor).decodeByte().toUByte()

    override fun serialize(encoder: Encoder, value: UByte) {
        encoder.encodeInline(descriptor).encodeByte(value.toByte())
    }
}
