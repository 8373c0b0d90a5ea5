/*
 * A key function that returns null for every item it is given.
 */
package com.renvilor.vyxelapps

private object NullTrackedItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
