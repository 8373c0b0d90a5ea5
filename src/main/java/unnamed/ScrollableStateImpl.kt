/*
 * Wraps block calls in mutatorMutex.mutate at the given priority, keeps scrollingActive true while
 * a block runs, and hands each delta to onDelta.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ScrollableStateImpl(
    val onDelta: (Float) -> Float,
) : mp3 {
    val scrollScope = eu0(this)
    val mutatorMutex = mo2()
    val scrollingActive: gz2 = d92.c0(false)
    val scrolledForward: gz2 = d92.c0(false)
    val scrolledBackward: gz2 = d92.c0(false)

    override suspend fun a(scrollPriority: eo2, block: suspend ScrollScope.() -> Unit) {
        coroutineScope {
            mutatorMutex.mutate(scrollPriority) {
                scrollingActive.value = true
                try {
                    scrollScope.block()
                } finally {
                    // Resetting in finally keeps c() from staying true after a throw or
                    // cancellation.
                    scrollingActive.value = false
                }
            }
        }
    }

    override fun c(): Boolean = scrollingActive.value as Boolean

    override fun e(delta: Float): Float = onDelta(delta)
}
