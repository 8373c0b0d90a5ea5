/*
 * Adapts lazy list content to Items. The provider's intervals give the count, a cached key window
 * falls back to the provider for keys, and each item renders as a pinnable item in a restartable
 * composer group.
 */
package unnamed

class LazyItemsWrapper(
	@JvmField val state: LazyItemsState,
	content: LazyListContent,
	@JvmField val keyIndexMap: KeyIndexMap,
) : Items {
	@JvmField val itemProvider: LazyItemProvider = content

	override fun itemCount() = itemProvider.intervals().itemCount

	override fun itemAt(index: Int): Any {
		val map = keyIndexMap
		// cached keys cover a range of indices starting at firstIndex
		val keys = map.keys as Array<*>
		val offset = index - map.firstIndex
		// Example: firstIndex 10 with 5 cached keys covers 10 to 14. Index 15 gives offset 5,
		// which is out of range, so keyAt is used.
		val key = if (offset >= 0 && offset < keys.size) keys[offset] else null
		return key ?: itemProvider.keyAt(index)
	}

	override fun renderItem(index: Int, item: Any, composer: UiComposer, changed: Int) {
		composer.startRestartGroup(-1201380429)
		val dirty = (if (composer.changedInt(index)) 4 else 2) or changed or
			(if (composer.changedInstance(item)) 32 else 16) or
			(if (composer.changed(this)) 256 else 128)
		if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
			DimensionValue.pinnableItem(
				item,
				index,
				state.pinnedItems,
				ComposableLambdas.rememberContentLambda(1142237095, IndexedContentLambda(this, index, 1), composer),
				composer,
				(dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70),
			)
		} else {
			composer.skipToGroupEnd()
		}
		val scope = composer.endRestartGroup()
		if (scope != null) {
			// Lets the composer re-run this group later with the same index and item.
			scope.block = RestartLambda(this, index, item, changed, 9)
		}
	}

	override fun indexOf(obj: Any?) = keyIndexMap.indexOf(obj)

	/**
	 * Only the provider decides equality and the hash, so state and keyIndexMap are ignored.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return other is LazyItemsWrapper && itemProvider == other.itemProvider
	}

	override fun hashCode() = itemProvider.hashCode()
}
