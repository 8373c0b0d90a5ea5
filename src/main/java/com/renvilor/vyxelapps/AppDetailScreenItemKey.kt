/*
 * Turns a two-argument key function into an index lookup that passes both the index and its item.
 */
package com.renvilor.vyxelapps

internal class AppDetailScreenItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
