/*
 * Presents the keys of a PersistentHashMap as a set. Membership and size are read straight from
 * the map, and iteration walks that map with a PersistentKeyIterator that starts at rootKey. EMPTY
 * puts NullCallbacks.NULL in both root fields over PersistentHashMap.EMPTY.
 */
package unnamed

class PersistentKeySet(val rootKey: Any?, val rootValue: Any?, val map: PersistentHashMap) :
    AbstractSet<Any?>(), MutableSetView {

    override fun contains(element: Any?): Boolean {
        return map.containsKey(element)
    }

    override val size: Int
        get() {
            return map.size
        }

    override fun iterator(): Iterator<Any?> {
        val key: Any? = rootKey
        val backingMap: PersistentHashMap = map
        return PersistentKeyIterator(backingMap, key)
    }

    companion object {
        val EMPTY: PersistentKeySet =
            PersistentKeySet(NullCallbacks.NULL, NullCallbacks.NULL, PersistentHashMap.EMPTY)
    }
}
