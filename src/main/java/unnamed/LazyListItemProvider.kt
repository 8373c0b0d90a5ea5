/*
 * Adapts interval content and a key map to LazyItemProvider. Keys come from the slots array when
 * the index falls inside its window and the entry is not null; otherwise they come from
 * state.defaultKey. Content types come from the interval that contains the index. RenderItem wraps
 * each item's content in a restartable composer group and hands it to LazyItemHost together with
 * the pinned items from listState. Equality and hashing depend on state alone.
 */
package unnamed

class LazyListItemProvider(
    val listState: ListScrollState,
    val state: IntervalContent,
    val keyFactory: KeyFactory,
    val slots: KeyIndexMap
) : LazyItemProvider {
    override val itemCount: Int
        get() = state.intervals().size

    override fun getItem(index: Int): Any? {
        return slots.let { wrapper ->
            val keys = wrapper.keys as Array<Any?>
            val relative = wrapper.startIndex
            val offset = index - relative
            // The index is mapped into the key window: with startIndex 10 and five keys, index 12
            // reads keys[2]. Index 20 falls outside the window and gets the default key, as does a
            // null entry.
            val raw = if (offset >= 0 && offset < keys.size) keys[offset] else null
            if (raw == null) state.defaultKey(index) else raw
        }
    }

    override fun getContentType(index: Int): Any? {
        return state.intervalList.intervalAt(index).let { entry ->
            val relative = index - entry.startIndex
            // The type lambda receives an index relative to its interval: for an interval starting
            // at 30, index 32 is passed as 2.
            entry.value.type.invoke(relative)
        }
    }

    override fun RenderItem(index: Int, m1: Any?, layerArg: Composer, composableArg: Int) {
        val baseComposer = layerArg
        baseComposer.startRestartGroup(-462424778)
        val h0 = composableArg
        // Each changed check contributes one of two bit values for its argument: the higher value
        // when that argument changed, the lower when it did not. The result is ORed with the
        // incoming flags.
        val mask = h0 or ( if (baseComposer.changedInt(index)) 4 else 2 ) or ( if (baseComposer.changed(m1)) 32 else 16 ) or ( if (baseComposer.changedInstance(this)) 256 else 128 )
        val flag = mask and 1
        // When shouldExecute declines, skipToGroupEnd skips the item body instead of running it
        // again.
        if (baseComposer.shouldExecute(flag, (mask and 147) != 146)) {
            val lambda = ComposableLambdas.remember(-824725566, ItemContent(this, index, 0), baseComposer).let { composer2 ->
                composer2
            }
            val inner = lambda
            val cacheRef = m1
            val scopeRef = listState.pinnedItems

            val hash0 = mask
            // The flags passed on are rebuilt by shifting the change bits of this call's mask.
            LazyItemHost.show(cacheRef, index, scopeRef, inner, baseComposer, (hash0 shr 3 and 14) or 3072 or ((hash0 shl 3) and 112))
        } else {
            baseComposer.skipToGroupEnd()
        }
        // A non-null scope gets a RestartLambda holding the same index, m1 and flags, so this
        // group can be run again on its own.
        val tail = baseComposer.endRestartGroup()
        if (tail != null) {
            tail.updateBlock = RestartLambda(this, index, m1, composableArg, 8)
        }
    }

    override fun getItemIndex(key: Any): Int {
        return slots.getIndex(key)
    }

    /**
     * Only state is compared, so two providers over the same state are equal even if listState,
     * keyFactory or slots differ. hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        val thisState = this as LazyListItemProvider
        val otherState = other
        if (thisState === otherState) return true
        if (otherState != null && otherState is LazyListItemProvider) {
            return thisState.state == otherState.state
        }
        return false
    }

    override fun hashCode(): Int {
        val thisState = this as LazyListItemProvider
        return thisState.state.hashCode()
    }

}
