/*
 * Records a path through a tree of SourceInfo nodes. containsSource searches depth-first for a
 * target anchor and, on success, appends one Segment per level on the way back up, so the deepest
 * entry comes first.
 */
package unnamed

abstract class SourceTracker {
    val entries = ArrayList<Segment>()

    fun containsSource(index: Int, info: SourceInfo, target: Any?): Boolean {
        val children = info.children
        // A node with no children counts as a match and is recorded with the caller's index.
        if (children == null) {
            addEntry(index, info, null)
            return true
        }
        children.forEach { child ->
            when (child) {
                is Anchor2 -> {
                    if (child == target) {
                        addEntry(0, info, child)
                        return true
                    }
                }
                is SourceInfo -> {
                    if (containsSource(index, child, target)) {
                        // Ancestors of a match are recorded with index 0, after their descendants.
                        addEntry(0, info, child)
                        return true
                    }
                }
                else -> {
                    // A child that is neither an Anchor2 nor a SourceInfo is passed to
                    // throwIllegalStateException with this message.
                    throwIllegalStateException(child, "Unexpected child source info ")
                    return false
                }
            }
        }
        return false
    }

    // Only the index is recorded; the source info and child are not stored
    fun addEntry(index: Int, info: SourceInfo, child: Any?) {
        val segment = Segment(index, null, null)
        entries.add(segment)
    }

    fun addIfMatches(index: Int, key: Any?, info: SourceInfo, child: Any?) {
        if (key != TyDefaults.DEFAULT) return
        addEntry(index, info, null)
    }
}
