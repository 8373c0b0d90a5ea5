/*
 * A snapshot-aware mutable state whose records form a chain headed by next. A read resolves the
 * record visible to the current snapshot. A write creates or reuses a writable record under lock
 * and then notifies the snapshot. Conflicting writes merge only when the policy finds both values
 * equivalent. Parceling writes the value and then the index of its policy, and the creator reads
 * them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A [MutableState] backed by snapshot state records that can be written to a [Parcel].
 */
internal class ParcelableMutableState<T>(
    value: T,
    override val policy: SnapshotMutationPolicy<T>,
) : StateObject(), MutableState<T>, Parcelable {
    /**
     * A write that the policy finds equivalent to the current value returns early, with no new
     * record and no write notification.
     */
    override var value: T
        get() = readable(next, this).value
        set(value) {
            val currentRecord = current(next)

            if (!policy.equivalent(currentRecord.value, value)) {
                val record = next
                val snapshot: Snapshot
                // The snapshot is captured and the record written under lock. The notification
                // uses that same snapshot but runs after the lock is released.
                synchronized(lock) {
                    snapshot = currentSnapshot()
                    overwritableRecord(record, this, snapshot, currentRecord).value = value
                }
                notifyWrite(snapshot, this)
            }
        }

    var next: StateStackNode<T>

    // Initialize the `next` with the given value.
    init {
        val snapshot = currentSnapshot()
        val record = StateStackNode(snapshot.snapshotId, value)
        // Outside the global snapshot a second record with id 1 follows the first one
        if (snapshot !is GlobalSnapshot) {
            record.nextRecord = StateStackNode(1L, value)
        }
        next = record
    }

    override val firstStateRecord: StateRecord
        get() = next

    /**
     * The cast assumes that every record passed in came from this object's own chain.
     */
    override fun prependStateRecord(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        next = value as StateStackNode<T>
    }

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord,
    ): StateRecord? {
        @Suppress("UNCHECKED_CAST")
        previous as StateStackNode<T>

        @Suppress("UNCHECKED_CAST")
        current as StateStackNode<T>

        @Suppress("UNCHECKED_CAST")
        applied as StateStackNode<T>

        // Keeps current when both sides hold equivalent values. Null reports that the records
        // could not be merged.
        return if (policy.equivalent(current.value, applied.value)) {
            current
        } else {
            null
        }
    }

    override fun toString(): String =
        "MutableState(value=${current(next).value})@${hashCode()}"

    override fun describeContents(): Int = 0

    /**
     * Creator instance for [MutableState].
     */
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState<Any?>?> =
            ParcelableMutableStateCreator<Any?>()
    }

    /**
     * Writes the value followed by the index of one of the known mutation policies.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Parcel.writeValue throws for values of a type it cannot write.
        parcel.writeValue(value)

        // The policies are matched by equality against the shared instances, in the order 0 never,
        // 1 referential, 2 structural. This order must stay the same as the read side.
        when (policy) {
            neverEqualPolicy<T>() -> 0
            referentialEqualityPolicy<T>() -> 1
            structuralEqualityPolicy<T>() -> 2
            else -> error("Only known types of MutableState's SnapshotMutationPolicy are supported")
        }.let(parcel::writeInt)
    }

    @Suppress("NestedBlockDepth")
    private class ParcelableMutableStateCreator<T> : Parcelable.Creator<ParcelableMutableState<T>?> {
        override fun createFromParcel(parcel: Parcel): ParcelableMutableState<T> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val value = parcel.readValue((ParcelableMutableState::class.java).classLoader) as T
            // The reads follow the write order: the value comes first, then the policy index.
            val policy: SnapshotMutationPolicy<T> = when (parcel.readInt()) {
                0 -> neverEqualPolicy<T>()
                1 -> referentialEqualityPolicy<T>()
                2 -> structuralEqualityPolicy<T>()
                else -> error("Only known types of MutableState's SnapshotMutationPolicy are supported")
            }

            return ParcelableMutableState(value = value, policy = policy)
        }

        override fun newArray(size: Int): Array<ParcelableMutableState<T>?> {
            return arrayOfNulls(size)
        }
    }
}
