/*
 * Serializes UShort through its Short bit pattern in an inline descriptor. Values above 32767 are
 * written as negative shorts and restored unchanged by toUShort.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer : KSerializer<UShort> {
    override val descriptor =
        DescriptorFactory.inlineDescriptor(ShortSerializer, "kotlin.UShort")
    override fun deserialize(decoder: Decoder) =
        decoder.decodeInline(descriptor).decodeShort().toUShort()
    override fun serialize(encoder: Encoder, value: UShort) =
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
}
