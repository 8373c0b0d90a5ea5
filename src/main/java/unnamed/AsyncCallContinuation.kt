/*
 * Continuation that stores each resumed result and re-enters MotionRunner.perform for its target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AsyncCallContinuation(
	@JvmField val target: MotionRunner,
	completion: ContinuationImpl
) : ContinuationImpl(completion) {
	@JvmField var result: Any? = null
	@JvmField var state: Int = 0
	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// Sets the highest bit of state and keeps its lower bits unchanged.
		state = state or Int.MIN_VALUE
		return MotionRunner.perform(target, null, 0f, 0f, null, this)
	}
}
