/*
 * Wraps a function that computes a value from a StateReader, with equality and hashing based on
 * that function alone.
 */
package unnamed

public class ComputedValueHolder public constructor(
    public val compute: (StateReader) -> Any?
) : ValueComputation {
    override fun readValue(n: StateReader): Any? = compute(n)

    /**
     * Two holders are equal when their compute functions are equal by the functions' own equals.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
        other is ComputedValueHolder &&
        compute == other.compute

    override fun hashCode(): Int = compute.hashCode()

    override fun toString(): String = "ComputedValueHolder(compute=${compute})"
}
