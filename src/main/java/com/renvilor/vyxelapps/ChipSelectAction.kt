package com.renvilor.vyxelapps

import unnamed.DistributionChannel

/** A source chip's click ([HomeSourceChipsRowItem]): hands its source, null for "All", to onSourceSelect. */
internal class ChipSelectAction(private val onSourceSelect: (DistributionChannel?) -> Unit, private val source: DistributionChannel?) : () -> Unit {
    override fun invoke() = onSourceSelect(source)
}

/** The glass chip's click, the same action. */
internal typealias ChipModClickAction = ChipSelectAction
