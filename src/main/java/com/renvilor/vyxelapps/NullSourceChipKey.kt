/*
 * Key function that ignores its argument and always returns null.
 */
package com.renvilor.vyxelapps

internal object NullSourceChipKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
