/*
 * Binds one distribution channel to a selection callback, giving a no-argument click handler that
 * reports that channel.
 */
package com.renvilor.vyxelapps

import unnamed.DistributionChannel

internal class SourceChipClick(private val onSourceSelect: (DistributionChannel) -> Unit, private val src: DistributionChannel) : () -> Unit {
    override fun invoke() = onSourceSelect(src)
}
