/*
 * Wraps a delegate so that each spec it builds for a dispatcher type is returned inside a
 * StartDelayedSpec with a fixed delay in milliseconds.
 */
package unnamed

class DelayedProvider(
    val delegate: wa1,
    val delayMillis: Long
) : bh {

    override fun a(type: DispatcherType): TimedSpec {
        val originalPathMotion = delegate.a(type)
        return StartDelayedSpec(originalPathMotion, delayMillis)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedProvider) {
            return false
        }

        return other.delayMillis == delayMillis &&
            other.delegate == delegate
    }

    /**
     * Combines the hashes as 31 * delegate hash + delay hash, using the same two fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = delegate.hashCode()
        result = 31 * result
        result += delayMillis.hashCode()
        return result
    }
}
