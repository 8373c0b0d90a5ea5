package com.renvilor.vyxelapps

/**
 * Binds src so onSourceSelect runs as a no-argument action.
 */
internal class SourceSelectAction(private val onSourceSelect: (AppSource) -> Unit, private val src: AppSource) : () -> Unit {
    override fun invoke() = onSourceSelect(src)
}
