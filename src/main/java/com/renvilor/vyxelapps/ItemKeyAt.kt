package com.renvilor.vyxelapps

/** Maps a lazy list index to its item key via the captured key selector. */
internal class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : (Any?) -> Any {
    /**
     * The index must be a Number. Any other type throws ClassCastException.
     */
    override fun invoke(index: Any?): Any = invoke((index as Number).toInt())
    fun invoke(i: Int): Any = key(items[i])
}
