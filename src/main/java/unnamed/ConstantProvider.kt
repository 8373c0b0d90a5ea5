/*
 * Supplies DimensionSize.Unspecified for every scope; all instances compare equal and share one
 * hash, so any two are interchangeable.
 */
package unnamed

class ConstantProvider : ValueSource {
    override fun compute(scope: ValueScope): DimensionSize {
        return DimensionSize.Unspecified
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConstantProvider) return false
        return true
    }

    override fun hashCode(): Int {
        return DimensionSize.Unspecified.hashCode()
    }
}
