/*
 * Resolves a list index to the nullable content type that contentType returns for items[index].
 */
package com.renvilor.vyxelapps

internal class ProfileItemTypeLookup3(
    private val contentType: (HistoryItem) -> Any?,
    private val items: List<HistoryItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
