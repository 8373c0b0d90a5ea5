/*
 * Increments the guard's shared AtomicInteger, copies the new count into counterRef, records the
 * item, and emits a CounterEvent carrying that count only when emit is true.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

internal suspend fun FaState.CounterEmitLambda(
    counterRef: Ref.IntRef,
    guard: CounterOwner,
    item: Any?,
    emit: Boolean
) {
    val atomicBundle = guard.counter
    val incremented = (atomicBundle.holder.value as AtomicInteger).incrementAndGet()
    counterRef.element = incremented

    record(item)

    // Conditional event emission
    if (emit) {
        val eventBuilder = guard.events
        eventBuilder.emit(
            CounterEvent(
                id = item?.hashCode() ?: 0,
                value = counterRef.element,
                tag = item
            )
        )
    }
}
