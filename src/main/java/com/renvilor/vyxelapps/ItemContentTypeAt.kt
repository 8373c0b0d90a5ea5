package com.renvilor.vyxelapps

/** Maps a lazy list index to its content type via the captured content type selector. */
internal class ItemContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    /**
     * The index must be a Number. Any other type throws ClassCastException.
     */
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())
    fun invoke(i: Int): Any? = contentType(items[i])
}
