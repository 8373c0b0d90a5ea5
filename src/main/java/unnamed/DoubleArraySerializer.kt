/*
 * Supplies the array-specific steps of a serializer base class: size, builder creation, an empty
 * array, and per-element reading and writing.
 */
package unnamed

// Serializer for DoubleArray values, filled through a growable buffer.
internal object hy0 : na3<Double, DoubleArray, fy0>(jy0.a) {
    override fun DoubleArray.h() = size

    override fun DoubleArray.k(): fy0 = fy0().apply { a = this@k; b = a.size; b(10) }

    override fun n(): DoubleArray = DoubleArray(0)

    override fun sk0.j(index: Int, builder: fy0) {
        val value = r(this@hy0.b, index)
        la3.c(builder)
        // Writes at the builder's position b and then advances it by one.
        builder.a[builder.b++] = value
    }

    override fun o(encoder: n34, content: DoubleArray, size: Int) {
        for (i in 0 until size) {
            // Each element is preceded by a call naming its index.
            encoder.f(b, i)
            encoder.e(content[i])
        }
    }
}
