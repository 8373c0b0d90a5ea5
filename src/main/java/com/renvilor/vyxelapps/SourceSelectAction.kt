/*
 * Wraps a channel and a selection callback into a no-argument action that passes that channel on.
 */
package com.renvilor.vyxelapps

import unnamed.DistributionChannel

internal class SourceSelectAction(private val onSourceSelect: (DistributionChannel) -> Unit, private val src: DistributionChannel) : () -> Unit {
    override fun invoke() = onSourceSelect(src)
}
