/*
 * Immutable group of eight unsigned longs with value equality. equals compares the fields pairwise
 * in order through ULong.equals_impl0 and needs all eight to match.
 */
package unnamed;

import kotlin.ULong;

public final class ULongOctet {

    public final long first;

    public final long second;

    public final long third;

    public final long fourth;

    public final long fifth;

    public final long sixth;

    public final long seventh;

    public final long eighth;

    public ULongOctet(long first, long second, long third, long fourth, long fifth, long sixth, long seventh, long eighth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ULongOctet)) {
            return false;
        }
        ULongOctet other = (ULongOctet) obj;
        return ULong.equals_impl0(this.first, other.first) && ULong.equals_impl0(this.second, other.second) && ULong.equals_impl0(this.third, other.third) && ULong.equals_impl0(this.fourth, other.fourth) && ULong.equals_impl0(this.fifth, other.fifth) && ULong.equals_impl0(this.sixth, other.sixth) && ULong.equals_impl0(this.seventh, other.seventh) && ULong.equals_impl0(this.eighth, other.eighth);
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in order: first is hashed and multiplied by 31, then second
        // through seventh are folded in one at a time through HashAccumulator with multiplier 31.
        // eighth's hash is added last without a multiplier, so reordering or adding fields changes
        // every hash value.
        int hash = ULong.hashCode_impl(this.first) * 31;
        hash = HashAccumulator.accumulate(this.second, hash, 31);
        hash = HashAccumulator.accumulate(this.third, hash, 31);
        hash = HashAccumulator.accumulate(this.fourth, hash, 31);
        hash = HashAccumulator.accumulate(this.fifth, hash, 31);
        hash = HashAccumulator.accumulate(this.sixth, hash, 31);
        hash = HashAccumulator.accumulate(this.seventh, hash, 31);
        return ULong.hashCode_impl(this.eighth) + hash;
    }
}
