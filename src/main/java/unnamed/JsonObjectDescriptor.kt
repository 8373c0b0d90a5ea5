/*
 * Describes a JSON object to the serialization framework as a map with a fixed serial name and two
 * elements, never nullable, never inline and with no annotations. Per-element annotations,
 * descriptors and name lookup are forwarded to a key/value descriptor pair built from the
 * StringSerializer and LongSerializerHelper descriptors.
 */
package unnamed

object JsonObjectDescriptor : SerialDescriptor {
    override val serialName: String
        get() {
            return "kotlinx.serialization.json.JsonObject"
        }

    override val kind: SharedHelpers
        get() {
            return SerialKinds.MAP
        }

    override val elementsCount: Int
        get() {
            return 2
        }

    override val isNullable: Boolean
        get() {
            return false
        }

    override val annotations: List<Annotation>
        get() {
            return emptyList()
        }

    override val isInline: Boolean
        get() {
            return false
        }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return delegate.getElementAnnotations(index)
    }

    override fun isElementOptional(index: Int): Boolean {
        // The delegate is still called with the index, but its answer is dropped, so every element
        // reports as required.
        delegate.isElementOptional(index)
        return false
    }
    override fun getElementName(index: Int): String {
        // Names are the index as text, so index 1 gives "1", not the delegate's element name.
        return index.toString()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return delegate.getElementDescriptor(index)
    }

    override fun getElementIndex(name: String): Int {
        return delegate.getElementIndex(name)
    }

    private val delegate: DescriptorPair =
        DescriptorPair(StringSerializer.descriptor, LongSerializerHelper.descriptor)
}
