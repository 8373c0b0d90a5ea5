/*
 * Serial descriptor built from a JsonBuilder, copying its element names, descriptors, annotations
 * and optionality into arrays indexed by element position. Per-index getters read these arrays
 * directly, and name lookup uses a map built from the same names. Equality and hash depend on the
 * serial name, the type parameters and each element's serial name and kind, not on element names
 * or annotations.
 */
package unnamed

class RecordDescriptor(
    override val serialName: String,
    override val kind: SharedHelpers,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: JsonBuilder,
) : SerialDescriptor, CachedNames {

    override val annotations: List<Annotation> = builder.annotations

    override val serialNames: Set<String> = builder.elementNames.toHashSet()

    /**
     * Also feeds the name-to-index map, where a repeated name keeps its last position: names [a,
     * b, a] map a to 2.
     */
    private val names: Array<String> =
        builder.elementNames.toTypedArray()

    private val descriptors: Array<SerialDescriptor> =
        AnimationKeys.compactArray(builder.elementDescriptors)

    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()

    /**
     * Must line up with names by position, since every getter uses the same index for each array.
     */
    private val optionals: BooleanArray =
        builder.elementOptionality.toBooleanArray()

    // Lookup: element name → index.
    private val indices: Map<String, Int> =
        names.withIndex().associate { (i, name) -> name to i }

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    // Type parameter descriptors, compared in equals and mixed into hashCode.
    private val typeParams: Array<SerialDescriptor> =
        AnimationKeys.compactArray(typeParameters)

    /**
     * Computed on the first hashCode call and reused afterwards; the type parameters contribute
     * through their element-wise content hash.
     */
    private val hashLazy: Lazy<Int> = lazy {
        var result = serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        // Mix in each element's serial name and kind.
        for (i in 0 until elementsCount) {
            // Indexes up to elementsCount, so the descriptors array must have at least that many
            // entries or hashing throws.
            result = 31 * result + descriptors[i].serialName.hashCode()
            result = 31 * result + descriptors[i].kind.hashCode()
        }
        result
    }

    /**
     * An index outside the stored range throws ArrayIndexOutOfBoundsException, as do the other
     * per-index getters.
     */
    override fun getElementName(index: Int): String = names[index]

    /**
     * An unknown name returns -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int =
        indices[name] ?: -3

    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        descriptors[index]

    override fun isElementOptional(index: Int): Boolean =
        optionals[index]

    // equals: compare serial name, type parameters, element count and per-element serial names and kinds.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParams.contentEquals(other.typeParams)) return false
        if (elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            // Reads the other side through its public getter, with the same serial name and kind
            // rule that the hash uses.
            if (descriptors[i].serialName != other.getElementDescriptor(i).serialName
                || descriptors[i].kind != other.getElementDescriptor(i).kind
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = hashLazy.value

    override fun toString(): String = DescriptorPrinting.toDescriptorString(this)
}
