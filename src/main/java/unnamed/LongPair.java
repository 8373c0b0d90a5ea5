/*
 * Immutable pair of longs with value equality; ZERO holds 0 and 0.
 */
package unnamed;

public final class LongPair {
    public static final LongPair ZERO = new LongPair(0, 0);

    public final long first;

    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair other = (LongPair) obj;
        // The first fields are compared through LongComparator.areEqual, and the second fields
        // with plain ==.
        return LongComparator.areEqual(this.first, other.first) && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        // For example, LongPair(1, 2) hashes to 2 + 1 * 31 = 33.
        return Long.hashCode(this.second) + (Long.hashCode(this.first) * 31);
    }
}
