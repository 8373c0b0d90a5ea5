/*
 * Serves one of two roles, depending on which constructor built it. As a FileCache edit handle,
 * its Any-typed fields hold the cache, the entry and per-file written flags. As a change tracker
 * built from a size, they hold counts, last-seen active states and a result buffer. Each method
 * casts the fields to its own role's types, so calling a method of the other role throws
 * ClassCastException.
 */
package unnamed

import okio.Path

class Editor {
    val entry: Any
    var flags: Any
    var owner: Any
    var closed: Boolean = false

    constructor() {
        entry = Any()
        flags = ArrayList<Any?>()
        owner = ArrayList<Any?>()
        closed = true
    }

    constructor(entry: ResourceKey, flags: ResourceState, owner: ResourceOwner) {
        this.entry = entry
        this.flags = flags
        this.owner = owner
        closed = true
    }

    constructor(size: Int) {
        entry = LongArray(size)
        flags = BooleanArray(size)
        owner = IntArray(size)
    }

    constructor(owner: FileCache, entry: Entry) {
        this.owner = owner
        this.entry = entry
        flags = BooleanArray(2)
    }

    fun complete(success: Boolean) {
        val cache = owner as FileCache
        // Locking the cache orders this completion against other edits on the same cache.
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            // Only the entry's current editor finishes the edit. An outdated editor just marks
            // itself closed.
            if ((entry as Entry).currentEditor == this) {
                FileCache.completeEdit(cache, this, success)
            }
            closed = true
        }
    }

    fun dirtyFile(index: Int): Path {
        val cache = owner as FileCache
        return synchronized(cache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (flags as BooleanArray)[index] = true
            val path = (entry as Entry).dirtyFiles[index]
            val fileSystem = cache.fileSystem
            // Opening and closing a sink creates an empty file, so the returned path exists.
            if (!fileSystem.exists(path)) {
                IoUtils.closeQuietly(fileSystem.sink(path))
            }
            path
        }
    }

    // Returns per-index transitions since the last call (1 = became active,
    // 2 = became inactive, 0 = unchanged), or null when nothing is pending.
    fun collectChanges(): IntArray? = synchronized(this) {
        // In this role closed marks pending changes: nothing is reported until it is set, and it
        // is cleared after each report.
        if (!closed) return null
        val counts = entry as LongArray
        val states = flags as BooleanArray
        val result = owner as IntArray
        // With counts [3,0] and states [false,false], the result is [1,0]. If counts then become
        // [0,0], the next result is [2,0].
        for ((index, count) in counts.withIndex()) {
            val active = count > 0L
            if (active != states[index]) {
                result[index] = if (active) 1 else 2
            } else {
                result[index] = 0
            }
            states[index] = active
        }
        closed = false
        // A copy is returned so callers cannot alter the reused buffer.
        result.clone()
    }
}
