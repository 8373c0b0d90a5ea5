/*
 * Keeps a JobSlot per integer key in an IntValueMap and drives the slots' coroutines. getProgress,
 * interruptedMask and processPending read or prune the map while holding lock.
 * dispatchStateChanges walks the map without the lock, moving each slot to its next state and
 * cancelling and relaunching its job in the holder's scope. Every walk reads the map's metadata
 * words directly, with eight one-byte slot flags per word, rather than going through an iterator.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("LocalVariableName", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "unused", "ConstPropertyName")
class JobSlotRegistry {
    val lock = Any()
    val slots = IntValueMap<JobSlot>()

    /**
     * Returns 0 both for an unknown key and for an Interrupted slot; otherwise it returns the
     * progress's current value as a Float.
     */
    fun getProgress(i: Int): Float {
        synchronized(lock) {
            val j: JobSlot? = this.slots.get(i)
            return if (j != null) {
                if (j.state != EntryState.Interrupted) j.progress.currentValue().toFloat() else 0.0f
            } else {
                0.0f
            }
        }
    }

    /**
     * Sets bit (key and 63) for each slot that is Interrupted or whose progress is running, so
     * keys 6 and 70 share bit 6.
     */
    fun interruptedMask(): Long {
        synchronized(lock) {
            var sb = 0L
            val slotKeys = this.slots.keys
            val slotValues = this.slots.values
            val metadata = this.slots.metadata
            // lastGroup is the index of the last group the walk visits; with fewer than two
            // metadata words nothing is scanned and the mask stays 0.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // Skip groups that hold no occupied slot
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // This is 8 for every group before lastGroup and 7 for lastGroup itself:
                        // with lastGroup 2, group 0 gives 8 - 0 and group 2 gives 8 - 1.
                        val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
                        for (j in 0 until groupSize) {
                            // The low byte is this slot's flag; a value below 128 marks an
                            // occupied slot, and the shift at the end of the loop moves the next
                            // slot's byte down.
                            if ((word and 0xFFL) < 128L) {
                                val i4 = (group shl 3) + j
                                val i: Int = slotKeys[i4]
                                val jobSlot = slotValues[i4] as JobSlot
                                if (jobSlot.state == EntryState.Interrupted || jobSlot.progress.isRunning()) {
                                    val x0: Long = 1L
                                    sb = sb or (x0 shl (i.and(0x3f)))
                                }
                            }
                            word = word shr 8
                        }
                        // Only the final group is shorter, so the walk ends once that group is
                        // scanned.
                        if (groupSize != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            return sb
        }
    }

    /**
     * holder supplies the scope that new jobs are launched in; this method does not take lock
     * itself.
     */
    fun dispatchStateChanges(holder: JobScopeHolder) {
        val keys = this.slots.keys
        val values = this.slots.values
        val metadata = this.slots.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // Skip groups that hold no occupied slot
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((word and 0xFFL) < 128L) {
                            val i4 = (group shl 3) + j
                            val i: Int = keys[i4]
                            val jobSlot = values[i4] as JobSlot
                            val owner = jobSlot.owner
                            // Dispatch on the state's declaration position
                            when (jobSlot.state.ordinal) {
                                0 -> {
                                    // A state at position 0 only moves to Removing; its job is not
                                    // touched.
                                    jobSlot.state = EntryState.Removing
                                }
                                2 -> {
                                    jobSlot.state = EntryState.Interrupted
                                    val coroutineScope: CoroutineScope = holder.scope()
                                    val existingJob: Job? = jobSlot.job
                                    // The previous job, if any, is cancelled before jobSlot.job is
                                    // replaced by the new launch.
                                    existingJob?.cancel()
                                    jobSlot.job = coroutineScope.launch(
                                        block = MergedSuspendLambda(owner, jobSlot, null, 29) as suspend CoroutineScope.() -> Unit
                                    )
                                }
                                // Position 3 relaunches the same way but keeps the state; any
                                // other position, such as 1, leaves the slot unchanged.
                                3 -> {
                                    val coroutineScope2: CoroutineScope = holder.scope()
                                    val existingJob2: Job? = jobSlot.job
                                    existingJob2?.cancel()
                                    jobSlot.job = coroutineScope2.launch(
                                        block = MergedSuspendLambda(owner, jobSlot, null, 29) as suspend CoroutineScope.() -> Unit
                                    )
                                }
                            }
                        }
                        word = word shr 8
                    }
                    if (groupSize != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    companion object {
        @JvmStatic
        fun processPending(jobSlotRegistry: JobSlotRegistry) {
            synchronized(jobSlotRegistry.lock) {
                val slots = jobSlotRegistry.slots
                val metadata = slots.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Skip groups that hold no occupied slot
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
                            for (j in 0 until groupSize) {
                                if ((word and 0xFFL) < 128L) {
                                    val i4 = (group shl 3) + j
                                    val jobSlot = slots.values[i4] as JobSlot
                                    if (jobSlot.state != EntryState.Interrupted && !jobSlot.progress.isRunning()) {
                                        // word was copied before this removal, so the rest of this
                                        // group is still scanned from the old copy.
                                        slots.removeValueAt(i4)
                                    }
                                }
                                word = word shr 8
                            }
                            if (groupSize != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
        }
    }
}
