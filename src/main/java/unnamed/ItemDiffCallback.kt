/*
 * Compares entries of two attribute lists, with both indices shifted by the same offset.
 */
package unnamed

class ItemDiffCallback(
    val owner: KeyFactoryEntry,
    var lastDiff: MonoPlane,
    var offset: Int,
    var oldList: GrowableArray<Attributes>,
    var newList: GrowableArray<Attributes>,
    var isUnchanged: Boolean,
) {
    fun itemsMatch(oldIndex: Int, newIndex: Int): Boolean {
        val a = oldList.get(offset + oldIndex)
        val b = newList.get(offset + newIndex)
        // Any two entries of the same runtime class match, even when their contents differ.
        return a == b || (a::class.java == b::class.java)
    }
}
