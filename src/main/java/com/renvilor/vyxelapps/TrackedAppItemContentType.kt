/*
 * Adapts a per-item content-type function to an index-based one by looking up items[index].
 */
package com.renvilor.vyxelapps

import unnamed.TrackedApp

private class TrackedAppItemContentType(
    private val contentType: (TrackedApp) -> Any?,
    private val items: List<TrackedApp>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
