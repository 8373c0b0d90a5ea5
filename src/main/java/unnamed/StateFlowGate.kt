/*
 * Tracks subscribers between drains. subscribe appends a Releasable to current under lock and
 * bumps a packed counter, and the first subscriber after each reset also runs the start function
 * outside the lock. drain swaps current and next, starts a new generation and hands every drained
 * entry to a callback. If the start function throws, the error is kept, and every present and
 * later subscriber is failed with it.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StateFlowGate {
    @JvmField val lock: Any = Any()
    // Low 27 bits count subscriptions since the last reset; the 4 bits above them count resets.
    @JvmField val state: AtomicCounter = AtomicCounter(0)
    @JvmField var current: GrowableArray = GrowableArray()
    @JvmField var next: GrowableArray = GrowableArray()
    @JvmField var error: Throwable? = null

    fun subscribe(
        m: Releasable,
        function: (() -> Unit)?
    ): CancelHandle {
        var first = false
        val id = Ref.IntRef()
        id.element = -1
        synchronized(lock) {
            val pending: Throwable? = error
            if (pending == null) {
                var v: Int
                var nextV: Int
                do {
                    v = state.get()
                    nextV = v + 1
                } while (!state.compareAndSet(v, nextV))
                // For example, state 0 becomes 1, so this is the first subscriber; after one reset
                // the state is 0x0800_0001 and id is 1.
                first = (nextV and 0x07FF_FFFF) == 1
                id.element = (nextV ushr 27) and 0xF
                current.add(m)
            } else {
                // Once an error is stored, new subscribers fail at once and are never added to
                // current.
                m.fail(pending)
                return NullProviders.EMPTY
            }
        }
        // The start function runs outside the lock, so other subscribers can join while it runs.
        if (first && function != null) try {
            function()
        } catch (ex: Throwable) {
            synchronized(lock) {
                // Only the first failure is recorded; subscribers are failed and cleared, and the
                // generation advances with a zero count.
                if (error == null) {
                    error = ex
                    val array: GrowableArray = current
                    val content = array.content
                    var i: Int = 0
                    val n: Int = array.size
                    while (i < n) {
                        (content[i] as Releasable).fail(ex)
                        i++
                    }
                    current.clear()
                    var v: Int
                    do {
                        v = state.get()
                    } while (!state.compareAndSet(v, ((((v ushr 27) and 0xF) + 1) and 0xF) shl 27))
                }
            }
        }
        return PathCanvas(
            MultiActionCallable(
                m,
                this@StateFlowGate,
                id,
                8
            )
        )
    }

    fun drain(function: (Any) -> Unit) {
        synchronized(lock) {
            val expectedCurrent: GrowableArray = current
            current = next
            next = expectedCurrent
            var v: Int
            // The generation wraps after 16 resets, because 15 plus one masks back to 0.
            do {
                v = state.get()
            } while (!state.compareAndSet(v, ((((v ushr 27) and 0xF) + 1) and 0xF) shl 27))
            val array: GrowableArray =
                expectedCurrent
            var i: Int = 0
            val n: Int = array.size
            while (i < n) {
                function(array.get(i))
                i++
            }
            expectedCurrent.clear()
        }
    }
}
