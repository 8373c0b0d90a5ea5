/*
 * Zero-argument action that sends only the tracked app's id to onRemoveTracked.
 */
package com.renvilor.vyxelapps

import unnamed.TrackedApp

internal class RemoveTrackedAction(
    private val onRemoveTracked: (String) -> Unit,
    private val tracked: TrackedApp,
) : () -> Unit {
    override fun invoke() {
        onRemoveTracked(tracked.id)
    }
}
