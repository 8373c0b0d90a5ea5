package com.renvilor.vyxelapps

/**
 * Binds src so a click calls onSourceSelect with this source.
 */
internal class SourceChipClick(private val onSourceSelect: (AppSource) -> Unit, private val src: AppSource) : () -> Unit {
    override fun invoke() = onSourceSelect(src)
}
