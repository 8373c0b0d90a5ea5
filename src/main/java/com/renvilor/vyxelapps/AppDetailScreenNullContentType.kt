/*
 * Gives every index a null content type, though an out-of-range index still throws.
 */
package com.renvilor.vyxelapps

internal class AppDetailScreenNullContentType(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
