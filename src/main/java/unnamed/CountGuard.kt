/*
 * Wraps a coroutine Mutex so a block can either wait for the lock or try it once. count is read
 * from counter.value as an AtomicInteger.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CountGuard(name: String) {
    val mutex = Mutex()
    val counter = AtomicCounter(4, 0.toByte())

    
    val count: Int
        get() = (counter.value as AtomicInteger).get()

    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock {
        block()
    }

    /**
     * The block always runs and receives whether the lock was taken. The lock is released only
     * when this call acquired it.
     */
    suspend fun <T> withTryLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        return try {
            block(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }

    
    val countFlow: Flow<Int> = flow {
    }
}
