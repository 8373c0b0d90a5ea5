/*
 * Applies contentType to items[index], turning a list index into a nullable content type.
 */
package com.renvilor.vyxelapps

internal class ProfileItemTypeLookup15(
    private val contentType: (HistoryItem) -> Any?,
    private val items: List<HistoryItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
