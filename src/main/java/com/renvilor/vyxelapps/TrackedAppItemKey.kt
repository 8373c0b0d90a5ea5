/*
 * Adapts a per-item key function to an index-based one through items[index].
 */
package com.renvilor.vyxelapps

import unnamed.TrackedApp

private class TrackedAppItemKey(
    private val key: (TrackedApp) -> Any,
    private val items: List<TrackedApp>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
