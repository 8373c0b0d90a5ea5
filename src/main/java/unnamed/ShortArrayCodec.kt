/*
 * Serializes ShortArray values element by element. Decoding goes through a growable accumulator:
 * wrap turns an existing array into one, and writeElement decodes one short and appends it at
 * position. writeAll encodes the first size elements, each written as an inline element followed
 * by its short value.
 */
package unnamed

class ShortArrayCodec(serializer: ValueSerializer) : PrimitiveArrayCodec(serializer) {

	override fun size(collection: Any): Int = (collection as ShortArray).size

	override fun writeElement(decoder: ElementDecoder, index: Int, builder: Any) {
		builder as ShortArrayAccumulator
		val value = decoder.decodeShortElement(descriptor, index)
		ArrayAccumulators.ensureCapacity(builder)
		builder.buffer[builder.position++] = value
	}

	override fun wrap(builder: Any): Any {
		val array = builder as ShortArray
		val accumulator = ShortArrayAccumulator()
		accumulator.buffer = array
		// Starting at the array's end keeps existing values and puts new elements after them.
		accumulator.position = array.size
		accumulator.ensureCapacity(10)
		return accumulator
	}

	override fun createEmpty() = ShortArray(0)

	override fun writeAll(encoder: ElementEncoder, content: Any, size: Int) {
		content as ShortArray
		for (i in 0 until size) {
			encoder.encodeInlineElement(descriptor, i)
			encoder.encodeShort(content[i])
		}
	}

	companion object {
		@JvmField
		val Instance = ShortArrayCodec(ShortValueSerializer.instance)
	}
}
