package unnamed

/** Hash helpers of generated value classes. */
object HashCombiner {
    /** One step of a field-by-field hash: (acc + hash(value)) * multiplier. */
    @JvmStatic
    fun combine(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
