/*
 * Resumes Holder2.perform: each resume saves its result, flags the label and calls perform again
 * with this same continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(
	val owner: Holder2,
	impl: ContinuationImpl?
) : ContinuationImpl(impl) {
	var handler: Function<*>? = null

	var action: (() -> Any?)? = null

	var progress: Float = 0f

	/** Result passed to the last resume. */
	var result: Any? = null

	var label: Int = 0
	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// ORing in Int.MIN_VALUE sets the sign bit and keeps the lower label bits.
		this.label = this.label or Int.MIN_VALUE
		return owner.perform(null, null, this)
	}
}
