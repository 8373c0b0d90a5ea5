/*
 * Walks a tree of groups in which each group takes five ints. collectValues and collectNodes climb
 * from a start group through each parent to the root. At every group they pass its key, object
 * key, data and the previous group's anchor to an EntryCollector, then return its items. findIndex
 * instead searches a range of groups downward, depth-first, for one that holds a given context.
 */
package unnamed

/**
 * Returns an empty list when the composer is closed or has no groups. Without start, the first
 * sibling is currentSlot minus startParent's slot index plus its GrowableArray slotCount (0 when
 * absent). For example, 12 - 8 + 3 gives 7.
 */
fun collectValues(composer: Measurer, start: Int?, startParent: Int, end: Int?): List<Any?> {
	if (composer.closed || composer.groupCount() == 0) return emptyList()
	val entries = EntryCollector(composer)
	// end wins if given, then currentParent if non-negative, else startParent's parent.
	var parent = end ?: if (composer.currentParent >= 0) composer.currentParent else composer.parentOf(startParent, composer.groups)
	var sibling: Any? = start ?: (composer.currentSlot - composer.slotIndex(composer.address(startParent), composer.groups) +
		((composer.groupInfo?.get(startParent) as GrowableArray?)?.slotCount ?: 0)
		)
	var currentIndex = startParent
	var groupKey: Int
	// An index past the end of the groups array starts the walk at the parent.
	if (composer.address(currentIndex) * 5 < composer.groups.size) {
		groupKey = composer.groupKey(currentIndex)
	} else {
		val next = if (parent >= 0) composer.parentOf(parent, composer.groups) else parent
		groupKey = composer.groupKey(parent)
		currentIndex = parent
		parent = next
	}
	while (currentIndex >= 0) {
		val packed = composer.groups[composer.address(currentIndex) * 5 + 1]
		// Bit 0x20000000 of the group's second int tells whether it stores an object key;
		// otherwise TyDefaults.DEFAULT is passed.
		val objectKey = if ((packed and 0x20000000) != 0) composer.objectKey(currentIndex) else TyDefaults.DEFAULT
		val key = composer.groupData(currentIndex)

		entries.addIfMatches(groupKey, objectKey, key, sibling)
		// Each group's anchor becomes the sibling passed with its parent on the next step.
		sibling = composer.anchor(currentIndex)
		if (parent >= 0) {
			val next = composer.parentOf(parent, composer.groups)
			groupKey = composer.groupKey(parent)
			currentIndex = parent
			parent = next
			continue
		}
		// No parent is left here, so currentIndex goes negative and the loop ends.
		currentIndex = parent
	}
	return entries.items
}

/**
 * Searches groups [start, end) depth-first for the one whose first slot
 * refers to [context]; returns its index or null.
 */
fun findIndex(reader: Cursor2, context: ComposeCoroutineContext, start: Int, end: Int): Int? {
	val groups = reader.groups
	var current = start
	while (current < end) {
		// Adding the fourth int jumps past the whole subtree, which the recursive call below
		// searches from current + 1.
		val next = current + groups[current * 5 + 3]
		if (reader.hasDataSlot(current) && reader.groupKey(current) == 206 &&
			reader.objectKey(current, groups) == ErrorLog.contextKey
		) {
			val holder = reader.groupSlot(current, 0) as? SlotValueHolder
			val found = holder?.value as? ContextReference
			if (found != null && found.context == context) return current
		}
		if (reader.hasChildren(current)) {
			val found = findIndex(reader, context, current + 1, next)
			if (found != null) return found
		}
		current = next
	}

	return null
}

fun collectNodes(
	table: Cursor2,
	startParent: Int,
	startIndex: Int?,
): ArrayList<Any?> {
	// The first group value is startIndex; each later step passes the anchor of the group visited
	// before.
	var group: Any? = startIndex
	val entries = EntryCollector(table)
	var parent = table.parent(startParent)
	var anchor = table.anchor(startParent)
	var current = startParent
	while (current >= 0) {
		val key = if (table.hasObjectKey(current)) table.objectKey(current, table.groups) else TyDefaults.DEFAULT
		entries.addIfMatches(table.groupKey(current), key, table.slotTable.groupData(current), group)
		if (parent >= 0) {
			val nextAnchor = table.anchor(parent)
			val nextParent = table.parent(parent)
			val previousAnchor = anchor
			anchor = nextAnchor
			current = parent
			parent = nextParent
			group = previousAnchor
			continue
		}
		current = parent
		group = anchor
	}
	return entries.items
}
