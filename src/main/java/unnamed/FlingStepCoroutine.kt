/*
 * Runs one fling on owner's resolved fling behavior through a new ScrollScopeImpl and stores its
 * result as a float in velocityRef, throwing when no behavior is set.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun flingStepCoroutine(
    owner: ScrollableState,
    scope: AnimationUtils,
    scrollDelta: ScrollDeltaInfo,
    velocityRef: Ref.FloatRef,
    initialVelocity: Float
) {
    val scrollScope = ScrollScopeImpl(
        0,
        owner,
        scope
    )
    val flingBehavior = owner.resolvedFlingBehavior
        ?: throw UninitializedPropertyAccessException("lateinit property resolvedFlingBehavior has not been initialized")
    velocityRef.element = flingBehavior.fling(scrollScope, initialVelocity).toFloat()
}
