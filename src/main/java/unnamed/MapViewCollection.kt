/*
 * Presents a ProgressInfo map as a mutable collection of its entries when kind is 0, or of its
 * values otherwise. Reads delegate to the map, and adding always throws. Bulk value removal and
 * retainAll use an optimistic loop. They read content and modCount under ConfigKeys.lock and build
 * a new persistent map from a builder. If nothing changed they return early; otherwise they commit
 * under SnapshotSupport.lock with tryUpdate against the modCount they read, notify the write, and
 * retry when the commit fails.
 */
package unnamed

class MapViewCollection(map: ProgressInfo, val kind: Int) : MapView(
    map
) {

    override fun add(element: Any?): Boolean {
        // Never adds: if throwUnsupported returns, the NullPointerException after it is thrown.
        ConfigKeys.throwUnsupported()
        throw NullPointerException()
    }


    override fun addAll(elements: Collection<Any?>): Boolean {
        ConfigKeys.throwUnsupported()
        throw NullPointerException()
    }


    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> {
            // An entry counts only if the map's current value for its key equals the entry's
            // value; non-entries give false.
            element is MutableMap.MutableEntry<*, *> && map[element.key] == element.value
        }
        else -> {
            map.containsValue(element)
        }
    }


    override fun containsAll(elements: Collection<Any?>): Boolean = when (kind) {
        0 -> {
            elements.all { contains(it) }
        }
        else -> {
            elements.all { map.containsValue(it) }
        }
    }


    override fun iterator(): MutableIterator<Any?> = when (kind) {
        0 -> {
            // Both views iterate the readable record's entries; the third argument is 0 for the
            // entry view and 2 for the value view.
            MapKeyValueIterator(map, map.readableRecord().content.entries.iterator(), 0)
        }
        else -> {
            MapKeyValueIterator(map, map.readableRecord().content.entries.iterator(), 2)
        }
    }


    override fun remove(element: Any?): Boolean = when (kind) {
        0 -> {
            // Removes by key alone and reports true when the map returned a non-null previous
            // value.
            element is MutableMap.MutableEntry<*, *> && map.remove(element.key) != null
        }
        else -> {
            // Removes just the first entry holding the value: with {a=1, b=1}, remove(1) deletes
            // one key, whichever comes first in entrySet.
            map.entrySet.find { it.value == element }?.let { map.remove(it.key); true } ?: false
        }
    }


    override fun removeAll(elements: Collection<Any?>): Boolean {
        when (kind) {
            0 -> {
                var removed = false
                val iterator = elements.iterator()
                while (iterator.hasNext()) {
                    // Every element is cast to an entry, so a non-entry throws ClassCastException;
                    // each removal is a separate map write.
                    val element = iterator.next() as Map.Entry<*, *>
                    if (map.remove(element.key) != null) {
                        removed = true
                    }
                }
                return removed
            }
            else -> {
                // A set gives constant-time membership checks while scanning entries.
                val elemsSet = elements.toSet()
                var removed = false
                do {
                    val oldValue: PersistentHashMap
                    val oldModCount: Int
                    synchronized(ConfigKeys.lock) {
                        val record = SnapshotSupport.readRecord(map.stateRecord) as StoreCatalogSnapshot
                        oldValue = record.content
                        oldModCount = record.modCount
                    }

                    val builder = oldValue.builder()
                    for (element in map.entrySet) {
                        // Example: values {1} on {a=1, b=2} drops a, leaving {b=2}.
                        if (elemsSet.contains(element.value)) {
                            builder.remove(element.key)
                            removed = true
                        }
                    }

                    val newValue = builder.build()
                    // When no key was dropped the builder yields an equal map, so nothing is
                    // written.
                    if (newValue == oldValue) {
                        return removed
                    }
                    val snapshot: StateSnapshot
                    val committed: Boolean
                    synchronized(SnapshotSupport.lock) {
                        snapshot = SnapshotSupport.currentSnapshot()
                        // tryUpdate is given the modCount read earlier; a false result sends the
                        // loop back to re-read the record and rebuild.
                        committed = ProgressInfo.tryUpdate(
                            map,
                            SnapshotSupport.writableRecord(map.stateRecord, map, snapshot) as StoreCatalogSnapshot,
                            oldModCount,
                            newValue
                        )
                    }
                    // Called on every attempt, after the lock is released.
                    SnapshotSupport.notifyWrite(snapshot, map)
                } while (!committed)
                return removed
            }
        }
    }



    override fun retainAll(elements: Collection<Any?>): Boolean {
        when (kind) {
            0 -> {
                // Maps each key to its required value; with duplicate keys the last entry wins.
                // Non-entries throw ClassCastException.
                val retainKeys = elements.associate { (it as Map.Entry<*, *>).key to it.value }

                // isModified is never reset, so it stays true once any attempt found an entry to
                // drop.
                var isModified = false
                do {
                    val oldValue: PersistentHashMap
                    val oldModCount: Int
                    synchronized(ConfigKeys.lock) {
                        val record = SnapshotSupport.readRecord(map.stateRecord) as StoreCatalogSnapshot
                        oldValue = record.content
                        oldModCount = record.modCount
                    }
                    val builder = oldValue.builder()
                    for (entry in map.entrySet) {
                        // An entry stays only if its key is listed with an equal value: retaining
                        // [(a,1),(b,3)] on {a=1, b=2} removes b.
                        if (!retainKeys.containsKey(entry.key) || retainKeys[entry.key] != entry.value) {
                            builder.remove(entry.key)
                            isModified = true
                        }
                    }
                    val newValue = builder.build()
                    if (newValue == oldValue) {
                        return isModified
                    }
                    val snapshot: StateSnapshot
                    val committed: Boolean
                    synchronized(SnapshotSupport.lock) {
                        snapshot = SnapshotSupport.currentSnapshot()
                        committed = ProgressInfo.tryUpdate(
                            map,
                            SnapshotSupport.writableRecord(map.stateRecord, map, snapshot) as StoreCatalogSnapshot,
                            oldModCount,
                            newValue
                        )
                    }
                    SnapshotSupport.notifyWrite(snapshot, map)
                } while (!committed)
                return isModified
            }
            else -> {
                // An empty collection removes every entry, since no value is contained.
                val retainValues = elements.toSet()

                var isModified = false
                do {
                    val oldValue: PersistentHashMap
                    val oldModCount: Int
                    synchronized(ConfigKeys.lock) {
                        val record = SnapshotSupport.readRecord(map.stateRecord) as StoreCatalogSnapshot
                        oldValue = record.content
                        oldModCount = record.modCount
                    }
                    val builder = oldValue.builder()
                    for (entry in map.entrySet) {
                        if (!retainValues.contains(entry.value)) {
                            builder.remove(entry.key)
                            isModified = true
                        }
                    }
                    val newValue = builder.build()
                    if (newValue == oldValue) {
                        return isModified
                    }
                    val snapshot: StateSnapshot
                    val committed: Boolean
                    synchronized(SnapshotSupport.lock) {
                        snapshot = SnapshotSupport.currentSnapshot()
                        committed = ProgressInfo.tryUpdate(
                            map,
                            SnapshotSupport.writableRecord(map.stateRecord, map, snapshot) as StoreCatalogSnapshot,
                            oldModCount,
                            newValue
                        )
                    }
                    SnapshotSupport.notifyWrite(snapshot, map)
                } while (!committed)
                return isModified
            }
        }
    }
}
