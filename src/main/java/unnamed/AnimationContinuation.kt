/*
 * Exposes a single suspending call that scrolls the owner by zero.
 */
package unnamed

class AnimationContinuation(val owner: ScrollableState) {
    suspend fun run() = owner.scrollBy(0f)
}
