/*
 * Turns a list index into a key by applying key to items[index].
 */
package com.renvilor.vyxelapps

internal class ProfileItemKeyLookup2(
    private val key: (HistoryItem) -> Any,
    private val items: List<HistoryItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
