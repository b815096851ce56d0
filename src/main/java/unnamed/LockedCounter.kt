/*
 * Coordinates work through one coroutine Mutex and keeps a separate atomic counter. The counter is
 * independent of the lock: incrementing or reading it never waits on the mutex.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedCounter(instanceId: String) : LockCoordinator {

    private val mutex = Mutex()
    private val counter = AtomicInteger(0)
    override val updates: Flow<Unit> = WrappedFlow(FlowBlock(2, null, 1), 15)

    override suspend fun <U> tryWithLock(block: suspend (Boolean) -> U): U {
        // tryLock does not wait. The block still runs when the lock is held elsewhere and receives
        // false.
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Only a lock this call acquired is released, so another holder's lock is never
            // unlocked here.
            if (locked) {
                mutex.unlock()
            }
        }
    }

    override suspend fun incrementAndGetCount(): Int = counter.incrementAndGet()

    override suspend fun <U> runLocked(block: suspend () -> U): U = mutex.withLock {
        block()
    }

    override suspend fun currentCount(): Int = counter.get()
}
