/*
 * Encodes and decodes ByteArray values through PrimitiveArrayCodec: writing emits each byte as its
 * own indexed element, and reading appends each decoded byte to a GrowableByteArray.
 */
package unnamed

object ByteArraySerializer : PrimitiveArrayCodec<Byte, ByteArray, GrowableByteArray>(ByteElementSerializer) {
    override fun collectionSize(array: ByteArray): Int = array.size

    override fun toBuilder(array: ByteArray): GrowableByteArray {
        // Starts from the existing bytes with room for at least 10 elements.
        val builder = GrowableByteArray()
        builder.buffer = array
        // position counts the bytes already held, so new elements are appended after the existing
        // array's contents.
        builder.position = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): ByteArray = ByteArray(0)

    override fun ElementDecoder.readElement(index: Int, builder: GrowableByteArray) {
        val byteElement = decodeByteElement(descriptor, index)
        // Capacity is checked before each store because position then advances past the written
        // slot.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = byteElement
    }

    override fun ElementEncoder.writeContent(data: ByteArray, size: Int) {
        for (index in 0 until size) {
            encodeElement(descriptor, index)
            encodeByte(data[index])
        }
    }
}
